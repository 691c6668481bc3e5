/*
 * Wraps Activity and Fragment navigation so that each start or finish is paired with a slide
 * animation. Every start method launches first and then calls overridePendingTransition, and every
 * finishActivity overload finishes first and then sets the exit animation. Android applies a
 * pending transition when it is called right after startActivity or finish. The private start and
 * startForResult helpers are the only places that actually launch.
 */
package com.ht.info.manage.util;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.ht.info.manage.R;

/**
 * 页面跳转工具类
 * <p>
 * 功能描述：封装一些常用的页面跳转方法
 */
public class IntentUtil {

    /** 跳转到指定Activity，使用由左向右进入的动画 */
    public static void startNewActivity(Activity context, Class<?> newActivity) {
        start(context, new Intent(context, newActivity));
        setIntentTransitionLeftToRight(context);
    }

    /** 由右向左退出的动画 */
    public static void setIntentTransitionRightToLeft(Activity context) {
        // Pairs activity_anim_in_left with activity_anim_out_right; the finishActivity overloads
        // use it after finish.
        context.overridePendingTransition(R.anim.activity_anim_in_left, R.anim.activity_anim_out_right);
    }

    /** 由左向右进入的动画 */
    public static void setIntentTransitionLeftToRight(Activity context) {
        // Pairs activity_anim_in_right with activity_anim_out_left; every start method in this
        // class uses it.
        context.overridePendingTransition(R.anim.activity_anim_in_right, R.anim.activity_anim_out_left);

    }


    /**
     * Sets the result and finishes without calling any transition, so the system's default exit
     * animation plays, unlike the finishActivity overloads.
     */
    public static void setResult(Activity context, int result, Intent intent) {
        context.setResult(result, intent);
        context.finish();
    }


    /**
     * 跳转到指定Actvity并设置finish取值
     *
     * @param context     设置执行结束的Activity
     * @param newActivity 跳转到新的Activity
     * @param finish      是否结束当前Activity
     */
    public static void startNewActivity(Activity context, Class<?> newActivity, boolean finish) {
        start(context, new Intent(context, newActivity));
        setIntentTransitionLeftToRight(context);
        // With finish true, the current Activity is closed after the launch and its transition, so
        // going back skips it.
        if (finish) {
            context.finish();
        }
    }

    /**
     * @param context            设置执行结束的Activity
     * @param newActivityForResult 跳转到新的Activity
     */
    public static void startNewActivityForResult(Activity context, int requestCode, Class<?> newActivityForResult) {
        startForResult(context, new Intent(context, newActivityForResult), requestCode);
        setIntentTransitionLeftToRight(context);
    }


    /**
     * 跳转到指定Actvity并设置等待结果返回
     *  @param context     Fragment
     * @param newActivityForResult 跳转到新的Activity
     */
    public static void startNewActivityForResult(Fragment context, int requestCode, Class<?> newActivityForResult) {
        // The Fragment overloads need the fragment to be attached, because getActivity both builds
        // the intent and receives the transition.
        startForResult(context, new Intent(context.getActivity(), newActivityForResult), requestCode);
        setIntentTransitionLeftToRight(context.getActivity());
    }


    /**
     * 跳转到指定Actvity并设置等待结果返回
     *  @param context     Fragment
     * @param intent 跳转到新的Activity
     */
    public static void startNewActivityForResult(Fragment context, int requestCode, Intent intent) {
        // The caller's intent is launched as given; its target and extras are not checked here.
        startForResult(context, intent, requestCode);
        setIntentTransitionLeftToRight(context.getActivity());
    }

    /**
     * @param context             设置执行结束的Activity
     * @param intent            携带数据
     * @param requestCode         请求码
     */
    public static void startNewActivityForResultWithData(Activity context, int requestCode, Intent intent) {
        startForResult(context, intent, requestCode);
        setIntentTransitionLeftToRight(context);
    }

    /**
     * 跳转到指定Actvity并设置等待结果返回
     *  @param context     设置执行结束的Activity
     * @param intent      跳转到新的Activity
     * @param requestCode 请求码
     */
    public static void startNewActivityForResult(Activity context, int requestCode, Intent intent) {
        startForResult(context, intent, requestCode);
        setIntentTransitionLeftToRight(context);
    }

    /**
     * @param context 设置执行结束的Activity
     * @param intent  携带数据
     */
    public static void startNewActivityWithData(Activity context, Intent intent) {
        // Delegates with finish false, so the current Activity stays open.
        startNewActivityWithData(context, intent, false);
    }

    /**
     * @param context 设置执行结束的Activity
     * @param intent  携带数据
     * @param finish  是否结束当前Activity
     */
    public static void startNewActivityWithData(Activity context, Intent intent, boolean finish) {
        start(context, intent);
        setIntentTransitionLeftToRight(context);
        if (finish == true) {
            context.finish();
        }
    }

    public static void finishActivity(Activity context) {
        context.finish();
        // overridePendingTransition is called after finish, the order Android expects for an
        // explicit close animation.
        setIntentTransitionRightToLeft(context);
    }

    public static void finishActivity(Activity context, int result) {
        // setResult comes before finish so the code reaches the caller's onActivityResult. In this
        // overload it carries no data Intent.
        context.setResult(result);
        context.finish();
        setIntentTransitionRightToLeft(context);
    }

    public static void finishActivity(Activity context, int result, Intent intent) {
        context.setResult(result, intent);
        context.finish();
        setIntentTransitionRightToLeft(context);
    }

    private static void start(Activity context, Intent newActivity) {
        context.startActivity(newActivity);
    }

    private static void startForResult(Activity context, Intent newActivity, int requestCode) {
        context.startActivityForResult(newActivity, requestCode);
    }

    /**
     * 从Fragment启动并等待结果返回
     */
    private static void startForResult(Fragment context, Intent newActivity, int requestCode) {
        // Calling Fragment.startActivityForResult routes the result to this fragment's
        // onActivityResult with requestCode.
        context.startActivityForResult(newActivity, requestCode);
    }
}
