/*
 * Opened when a notification is tapped. For pass-through messages it first sends click feedback to
 * the push SDK. It then either closes at once, if the app already has activities on its stack, or
 * restarts the task at WelcomeActivity. It also finishes itself on pause and on any touch, so it
 * never stays on screen.
 */
package com.ht.info.manage.activities;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;

import com.ht.info.manage.R;
import com.ht.info_core.app.Insu;
import com.igexin.sdk.PushManager;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.UUID;

/**
 * This activity start launch activity and reportClick.
 * <p>
 * 该类用来处理点击通知栏跳转逻辑
 */
public class PushEmptyActivity extends Activity {

    private boolean isSurface;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hms_empty);
        Intent parseIntent = getIntent();
        String payload = parseIntent.getStringExtra("payload");
        System.out.println("############   "  + payload);
        // A "local" payload comes from a locally built notification, so no feedback is sent.
        if("local".equals(payload)) {
            // 本地通知跳转
        } else {
            // 透传跳转
            pushClick(parseIntent);
        }
        getIntentData(parseIntent);
    }

    private void getIntentData(Intent intent) {
        // 在任务栈查找已经存在的应用界面
        if (intent != null) {
            // Any live activity in the app's stack means the app is already showing, so there is
            // nothing to launch.
            if (Insu.getActivityStack().size() > 0)
                isSurface = true;
            else
                isSurface = false;
            startAppLaunchActivity();
        } else {
            // With a null intent, isSurface keeps its previous value, which is false on first
            // creation.
            startAppLaunchActivity();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        getIntentData(intent);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        startAppLaunchActivity();
        return true;
    }

    // 启动应用界面
    private void startAppLaunchActivity() {
        if (isSurface) {
            finish();
            return;
        }

        //此处开始执行启动应用的主界面
        Intent[] mIntentList = new Intent[1];
        // makeRestartActivityTask roots WelcomeActivity in a cleared task, so the app starts from
        // its entry screen.
        mIntentList[0] = Intent.makeRestartActivityTask(new ComponentName(this, WelcomeActivity.class));
        mIntentList[0].addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        mIntentList[0].addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        startActivities(mIntentList);
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        finish();
    }

    // 透传消息反馈，返回结果为true，说明反馈成功；结果为false，说明反馈失败
    public boolean pushClick(Intent intent)
    {
        boolean result = false;
        try
        {
            String taskID = intent.getStringExtra("gttask");
            String messageID = intent.getStringExtra("gtaction");
            String cid = PushManager.getInstance().getClientid(this);
            // The random UUID makes each feedback id distinct, even for the same task and client.
            // Its MD5 is printed as unsigned hex, which drops leading zeros and so can be shorter
            // than 32 characters.
            String messageNo = taskID + cid + UUID.randomUUID().toString().replaceAll("-","");
            MessageDigest md;
            md = MessageDigest.getInstance("MD5");
            byte[] digest = md.digest(messageNo.getBytes(StandardCharsets.UTF_8));
            BigInteger bigInt = new BigInteger(1, digest);
            messageNo = bigInt.toString(16);
            // No feedback is sent without an action id. A non-numeric action id throws, and the
            // result is false.
            if(messageID != null) {
                result = PushManager.getInstance().sendFeedbackMessage(this, taskID, messageNo, Integer.parseInt(messageID));
            }
        }
        catch (Exception e)
        {
            result = false;
        }
        return result;
    }
}
