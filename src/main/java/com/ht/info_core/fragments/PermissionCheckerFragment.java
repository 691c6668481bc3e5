/*
 * Runs camera-dependent actions behind runtime permission checks and reports the outcome. The
 * WithCheck methods delegate to the dispatcher class, which calls startScan or startCamera
 * directly when permissions are already held; otherwise it calls a Rationale hook or requests the
 * permissions. onRequestPermissionsResult forwards the results back to that dispatcher, which then
 * calls the start, Denied or Never hook. Scan outcomes reach the user as a dialog or toasts, while
 * camera outcomes go as status strings to the ON_CAMERA callback obtained from CallbackManager.
 */
package com.ht.info_core.fragments;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.ToastUtils;
import com.ht.info_core.interfaces.OnCautionListener;
import com.ht.info_core.util.callback.CallbackManager;
import com.ht.info_core.util.callback.CallbackType;
import com.ht.info_core.util.callback.IGlobalCallback;

import permissions.dispatcher.PermissionRequest;

public abstract class PermissionCheckerFragment extends BaseFragment {
    /**
     * Last camera PermissionRequest passed to onCameraRationale, kept so a subclass can call
     * proceed or cancel once its own UI responds.
     */
    protected PermissionRequest mRequest;
    public PermissionCheckerFragment() {
    }


    //权限校验

    //扫描相关权限

    public void startScan(){
        // Reached only once the camera permission is held; the ON_SCAN callback receives an empty
        // string, and nothing happens if none is registered.
        final IGlobalCallback<String> callback = CallbackManager
                .getInstance()
                .getCallback(CallbackType.ON_SCAN);
        if (callback != null){
            callback.executeCallback("");
        }
    }

    /**
     * Use this instead of startScan so the permission check runs first.
     */
    public void startScanWithCheck(){
        PermissionCheckerFragmentPermissionsDispatcher.startScanWithCheck(this);
    }

    /**
     * Package-private so the dispatcher in this package can call it; the dialog's buttons call
     * request.proceed or request.cancel.
     */
    void onScanRationale(PermissionRequest request){
        showRationaleDialog(request , "正常使用该软件需要您授予权限");
    }

    /**
     * Reached when the user rejects the rationale dialog, or denies the system prompt while
     * rationale may still be shown.
     */
    void onScanDenied(){
        ToastUtils.showShort("不允许拍照");
    }

    /**
     * Reached when a denial leaves the system no longer showing rationale, typically after the
     * user chose not to be asked again.
     */
    void onScanNever(){
        ToastUtils.showShort("永久拒绝权限");
    }

    //相机功能相关
    public void startCamera(){
        // The ON_CAMERA callback gets one of four status strings from this class: permission-needs
        // here, once all required permissions are held, or permission-show, permission-denied or
        // permission-never from the hooks below.
        final IGlobalCallback<String> callback = CallbackManager
                .getInstance()
                .getCallback(CallbackType.ON_CAMERA);
        if (callback != null){
            callback.executeCallback("permission-needs");
        }
    }

    public void startCameraWithCheck(){
        PermissionCheckerFragmentPermissionsDispatcher.startCameraWithCheck(this);
    }

    void onCameraRationale(PermissionRequest request){
        // Stored rather than answered here; the callback is told permission-show, and the request
        // waits in mRequest.
        mRequest = request;
        final IGlobalCallback<String> callback = CallbackManager
                .getInstance()
                .getCallback(CallbackType.ON_CAMERA);
        if (callback != null){
            callback.executeCallback("permission-show");
        }
    }

    void onCameraDenied(){
        final IGlobalCallback<String> callback = CallbackManager
                .getInstance()
                .getCallback(CallbackType.ON_CAMERA);
        if (callback != null){
            callback.executeCallback("permission-denied");
        }
    }

    void onCameraNever(){
        final IGlobalCallback<String> callback = CallbackManager
                .getInstance()
                .getCallback(CallbackType.ON_CAMERA);
        if (callback != null){
            callback.executeCallback("permission-never");
        }
    }


    /**
     * The dialog cannot be dismissed without a choice, so it ends in proceed, which asks the
     * system again, or cancel, which calls onScanDenied.
     */
    private void showRationaleDialog(final PermissionRequest request , String msg){
        new AlertDialog.Builder(getActivity())
                .setPositiveButton("授予", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        request.proceed();
                    }
                })
                .setNegativeButton("禁止", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        request.cancel();
                    }
                })
                .setCancelable(false)
                .setMessage(msg)
                .show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Needed for the dispatcher to see the results of requests this fragment made; without it,
        // no hook runs after a system prompt.
        PermissionCheckerFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }
    /**
     * Opens this app's system details page, where permanently denied permissions can be changed;
     * getActivity must be non-null, so call this only while the fragment is attached.
     */
    protected void startAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + getActivity().getPackageName()));
        startActivity(intent);
    }


    /**
     * Right maps to the positive button and onRight, left to the negative button and onLeft; with
     * a null listener, either button just closes the dialog.
     */
    protected void showRationaleDialog(String msg ,
                                       String left ,
                                       String right,
                                       final OnCautionListener listener){
        new AlertDialog.Builder(getActivity())
                .setPositiveButton(right, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null){
                            listener.onRight();
                        }
                    }
                })
                .setNegativeButton(left, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null){
                            listener.onLeft();
                        }
                    }
                })
                .setCancelable(false)
                .setMessage(msg)
                .show();

    }



}
