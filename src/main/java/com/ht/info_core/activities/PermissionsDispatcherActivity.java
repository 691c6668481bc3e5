/*
 * Runs runtime permission requests through the PermissionsDispatcher library for four groups:
 * microphone, the storage/phone/calendar set, camera for scanning, and camera together with
 * microphone and storage. Most public ...WithCheck methods first show an explanatory
 * PermissionsDialog when something is missing. Each then hands off to the library's dispatcher
 * class, which either calls the @NeedsPermission method at once when everything is held or asks
 * the system and later routes the answer from onRequestPermissionsResult to the need, denied or
 * never-ask-again handler. Except for scanning, every outcome closes the explanation dialog and
 * reports one of the status strings below to the IGlobalCallback that CallbackManager holds under
 * the group's CallbackType. All groups share one explanation dialog and one pending rationale
 * request.
 */
package com.ht.info_core.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.ToastUtils;
import com.ht.info_core.interfaces.OnCautionListener;
import com.ht.info_core.ui.dialog.PermissionsDialog;
import com.ht.info_core.util.callback.CallbackManager;
import com.ht.info_core.util.callback.CallbackType;
import com.ht.info_core.util.callback.IGlobalCallback;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;
import permissions.dispatcher.RuntimePermissions;

@SuppressLint("NonConstantResourceId")
@RuntimePermissions
public class PermissionsDispatcherActivity extends BaseActivity {
    /**
     * Status strings passed to executeCallback: all permissions granted, permanently refused,
     * refused, and rationale needed.
     */
    public static final String PERMISSION_NEEDS = "permission-needs";
    public static final String PERMISSION_NEVER = "permission-never";
    public static final String PERMISSION_DENIED = "permission-denied";
    public static final String PERMISSION_SHOW = "permission-show";
    /**
     * Set by every rationale handler except the scan one, so a callback receiver can call proceed
     * or cancel once the user has read the explanation. A later rationale overwrites it, and it is
     * never cleared.
     */
    public PermissionRequest mRequest;
    /**
     * A single explanation dialog shared by every group. Each check dismisses the previous one
     * before creating a new one, and the outcome handlers, onStop and onDestroy dismiss it and set
     * it to null.
     */
    private PermissionsDialog mPermissionsDialog;

    @NeedsPermission(Manifest.permission.RECORD_AUDIO)
    void miSoundNeed() {
        // The callback is looked up when the outcome arrives, so it goes to whatever
        // CallbackManager holds under ON_SOUND at that moment; if nothing is registered, the
        // result is dropped after the dialog closes.
        final IGlobalCallback globalCallback = CallbackManager.getInstance().getCallback(CallbackType.ON_SOUND);
        if (mPermissionsDialog != null) {
            if (mPermissionsDialog.isShowing()) {
                mPermissionsDialog.dismiss();
            }
            mPermissionsDialog = null;
        }
        if (globalCallback != null) {
            globalCallback.executeCallback(PERMISSION_NEEDS);
        }
    }

    @OnShowRationale(Manifest.permission.RECORD_AUDIO)
    void miSoundRationale(PermissionRequest request) {
        // The explanation dialog stays open here; the receiver continues with mRequest.proceed()
        // or stops with mRequest.cancel().
        mRequest = request;
        final IGlobalCallback globalCallback = CallbackManager.getInstance().getCallback(CallbackType.ON_SOUND);
        if (globalCallback != null) {
            globalCallback.executeCallback(PERMISSION_SHOW);
        }
    }

    @OnPermissionDenied(Manifest.permission.RECORD_AUDIO)
    void miSoundDenied() {
        final IGlobalCallback globalCallback = CallbackManager.getInstance().getCallback(CallbackType.ON_SOUND);
        if (mPermissionsDialog != null) {
            if (mPermissionsDialog.isShowing()) {
                mPermissionsDialog.dismiss();
            }
            mPermissionsDialog = null;
        }
        if (globalCallback != null) {
            globalCallback.executeCallback(PERMISSION_DENIED);
        }
    }

    @OnNeverAskAgain(Manifest.permission.RECORD_AUDIO)
    void miSoundNever() {
        final IGlobalCallback globalCallback = CallbackManager.getInstance().getCallback(CallbackType.ON_SOUND);
        if (mPermissionsDialog != null) {
            if (mPermissionsDialog.isShowing()) {
                mPermissionsDialog.dismiss();
            }
            mPermissionsDialog = null;
        }
        if (globalCallback != null) {
            globalCallback.executeCallback(PERMISSION_NEVER);
        }
    }

    /**
     * 启动录制音频功能
     * <p>
     * 设置回调：CallbackManager
     * .getInstance()
     * .addCallback(CallbackType.ON_SOUND,new IGlobalCallback<String>() {
     *
     * @Override public void executeCallback(@Nullable String type) { }
     * });
     */
    public void miSoundNeedWithCheck() {
        // The explanation appears only if the permission is not yet held. It stays up until an
        // outcome handler, onStop, onDestroy or the next check (here or below) closes it.
        if (!PermissionUtils.hasSelfPermissions(this, Manifest.permission.RECORD_AUDIO)) {
            if (mPermissionsDialog != null) {
                mPermissionsDialog.dismiss();
            }
            mPermissionsDialog = new PermissionsDialog(this, "录制音频权限使用说明", "用于录制提醒语音");
            mPermissionsDialog.show();
        }
        // Called whether or not the dialog was shown. If the permission is held, the dispatcher
        // runs miSoundNeed at once, which closes any dialog; otherwise it asks the system or goes
        // to the rationale handler.
        PermissionsDispatcherActivityPermissionsDispatcher.miSoundNeedWithCheck(this);
    }


    /**
     * miCalendarNeed runs only if all four permissions are granted; refusing any one of them leads
     * to the denied or never handler instead.
     */
    @NeedsPermission({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR})
    void miCalendarNeed() {
        final IGlobalCallback globalCallback = CallbackManager.getInstance().getCallback(CallbackType.ON_CALENDAR);
        if (mPermissionsDialog != null) {
            if (mPermissionsDialog.isShowing()) {
                mPermissionsDialog.dismiss();
            }
            mPermissionsDialog = null;
        }
        if (globalCallback != null) {
            globalCallback.executeCallback(PERMISSION_NEEDS);
        }
    }

    @OnShowRationale({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR})
    void miCalendarRationale(PermissionRequest request) {
        mRequest = request;
        final IGlobalCallback globalCallback = CallbackManager.getInstance().getCallback(CallbackType.ON_CALENDAR);
        if (globalCallback != null) {
            globalCallback.executeCallback(PERMISSION_SHOW);
        }
    }

    @OnPermissionDenied({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR})
    void miCalendarDenied() {
        final IGlobalCallback globalCallback = CallbackManager.getInstance().getCallback(CallbackType.ON_CALENDAR);
        if (mPermissionsDialog != null) {
            if (mPermissionsDialog.isShowing()) {
                mPermissionsDialog.dismiss();
            }
            mPermissionsDialog = null;
        }
        if (globalCallback != null) {
            globalCallback.executeCallback(PERMISSION_DENIED);
        }
    }

    @OnNeverAskAgain({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR})
    void miCalendarNever() {
        final IGlobalCallback globalCallback = CallbackManager.getInstance().getCallback(CallbackType.ON_CALENDAR);
        if (mPermissionsDialog != null) {
            if (mPermissionsDialog.isShowing()) {
                mPermissionsDialog.dismiss();
            }
            mPermissionsDialog = null;
        }
        if (globalCallback != null) {
            globalCallback.executeCallback(PERMISSION_NEVER);
        }
    }

    /**
     * 启动添加日历功能
     * <p>
     * 设置回调：CallbackManager
     * .getInstance()
     * .addCallback(CallbackType.ON_CALENDAR,new IGlobalCallback<String>() {
     *
     * @Override public void executeCallback(@Nullable String type) { }
     * });
     */
    public void miCalendarNeedWithCheck() {
        // The dialog appears when any one of the four is missing, e.g. calendar granted but phone
        // state not.
        if (!PermissionUtils.hasSelfPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)) {
            if (mPermissionsDialog != null) {
                mPermissionsDialog.dismiss();
            }
            mPermissionsDialog = new PermissionsDialog(this, "存储空间、电话状态、日历权限使用说明", "用于自定义提醒、添加日历");
            mPermissionsDialog.show();
        }
        PermissionsDispatcherActivityPermissionsDispatcher.miCalendarNeedWithCheck(this);
    }

    /**
     * Unlike the other groups, a successful scan sends an empty string to ON_SCAN, refusals are
     * reported with toasts rather than through the callback, and the explanation dialog is never
     * opened.
     */
    @NeedsPermission({Manifest.permission.CAMERA})
    public void startScan() {
        final IGlobalCallback globalCallback = CallbackManager.getInstance().getCallback(CallbackType.ON_SCAN);
        if (globalCallback != null) {
            globalCallback.executeCallback("");
        }
    }

    /**
     * Calling startScan directly skips the permission check; this method is the checked entry
     * point.
     */
    public void startScanWithCheck() {
        PermissionsDispatcherActivityPermissionsDispatcher.startScanWithCheck(this);
    }

    @OnPermissionDenied(Manifest.permission.CAMERA)
    void onScanDenied() {
        ToastUtils.showShort("不允许拍照");
    }

    @OnNeverAskAgain(Manifest.permission.CAMERA)
    void onScanNever() {
        ToastUtils.showShort("永久拒绝权限");
    }

    @OnShowRationale(Manifest.permission.CAMERA)
    void onScanRationale(PermissionRequest request) {
        // Handled with the local AlertDialog rather than a callback, so the choice is made within
        // this activity.
        showRationaleDialog(request, "正常使用该软件需要您授予权限");
    }

    @NeedsPermission({Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void startCamera() {
        final IGlobalCallback globalCallback = CallbackManager.getInstance().getCallback(CallbackType.ON_CAMERA);
        if (mPermissionsDialog != null) {
            if (mPermissionsDialog.isShowing()) {
                mPermissionsDialog.dismiss();
            }
            mPermissionsDialog = null;
        }
        if (globalCallback != null) {
            globalCallback.executeCallback(PERMISSION_NEEDS);
        }
    }

    public void startCameraWithCheck() {
        // The order here differs from the annotation, but hasSelfPermissions requires every listed
        // permission, so the order does not matter.
        if (!PermissionUtils.hasSelfPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)) {
            if (mPermissionsDialog != null) {
                mPermissionsDialog.dismiss();
            }
            mPermissionsDialog = new PermissionsDialog(this, "相机、存储空间、使用麦克风权限使用说明", "用于添加处方");
            mPermissionsDialog.show();
        }
        PermissionsDispatcherActivityPermissionsDispatcher.startCameraWithCheck(this);
    }

    @OnPermissionDenied({Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void onCameraDenied() {
        final IGlobalCallback globalCallback = CallbackManager.getInstance().getCallback(CallbackType.ON_CAMERA);
        if (mPermissionsDialog != null) {
            if (mPermissionsDialog.isShowing()) {
                mPermissionsDialog.dismiss();
            }
            mPermissionsDialog = null;
        }
        if (globalCallback != null) {
            globalCallback.executeCallback(PERMISSION_DENIED);
        }
    }

    @OnNeverAskAgain({Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void onCameraNever() {
        final IGlobalCallback globalCallback = CallbackManager.getInstance().getCallback(CallbackType.ON_CAMERA);
        if (mPermissionsDialog != null) {
            if (mPermissionsDialog.isShowing()) {
                mPermissionsDialog.dismiss();
            }
            mPermissionsDialog = null;
        }
        if (globalCallback != null) {
            globalCallback.executeCallback(PERMISSION_NEVER);
        }
    }

    @OnShowRationale({Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void onCameraRationale(PermissionRequest request) {
        // NOTE: Deal with a ShowRationale request.
        mRequest = request;
        final IGlobalCallback globalCallback = CallbackManager.getInstance().getCallback(CallbackType.ON_CAMERA);
        if (globalCallback != null) {
            globalCallback.executeCallback(PERMISSION_SHOW);
        }
    }

    private void showRationaleDialog(final PermissionRequest request, String msg) {
        // Not cancelable, so the user must pick a button. Grant calls proceed, which repeats the
        // system request; Forbid calls cancel, which leads the library to onScanDenied.
        new AlertDialog.Builder(this)
                .setPositiveButton("授予", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        request.proceed(); //再次执行请求
                    }
                })
                .setNegativeButton("禁止", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        request.cancel(); //取消执行请求
                    }
                })
                .setCancelable(false)
                .setMessage(msg)
                .show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Without this forwarding the library never receives the user's answer, and none of the
        // need, denied or never handlers run after the system prompt.
        PermissionsDispatcherActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @SuppressLint("ObsoleteSdkInt")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void startAppSettings() {
        // 获取到包的全名
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The data URI names this app, as in package:<application id>, so the settings screen
        // opens on this app's details page, where permanently refused permissions can be switched
        // on.
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }


    public void showRationaleDialog(String msg, String leftBtnText, String rightBtnText, final OnCautionListener listener) {
        // The right text labels the positive button and the left text the negative one. With a
        // null listener, both buttons only close the dialog; back or outside taps cannot close it.
        new AlertDialog.Builder(this)
                .setPositiveButton(rightBtnText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        if (listener != null) {
                            listener.onRight();
                        }
                    }
                })
                .setNegativeButton(leftBtnText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        if (listener != null) {
                            listener.onLeft();
                        }
                    }
                })
                .setCancelable(false)
                .setMessage(msg)
                .show();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Because the dialog is dropped whenever the activity stops, a handler that runs later
        // finds null and only forwards the result.
        if (mPermissionsDialog != null) {
            if (mPermissionsDialog.isShowing()) {
                mPermissionsDialog.dismiss();
            }
            mPermissionsDialog = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This runs after BaseActivity's onDestroy has stopped the loader and called StackUtil,
        // and it keeps the explanation dialog from outliving the activity window.
        if (mPermissionsDialog != null) {
            if (mPermissionsDialog.isShowing()) {
                mPermissionsDialog.dismiss();
            }
            mPermissionsDialog = null;
        }
    }
}
