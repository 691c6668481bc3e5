/*
 * Checks and requests runtime permissions for PermissionCheckerFragment's scan and camera actions
 * and routes each outcome to the fragment's hooks. Each WithCheck method either starts the action
 * at once, hands a PermissionRequest to the rationale hook, or asks the system. The request code
 * chosen there is how onRequestPermissionsResult later tells the two flows apart. Scan needs only
 * the camera permission, while camera needs storage write, camera and audio recording together.
 */
package com.ht.info_core.fragments;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

@SuppressWarnings("all")
final class PermissionCheckerFragmentPermissionsDispatcher {
  private PermissionCheckerFragmentPermissionsDispatcher() {
  }

  /**
   * Matched in onRequestPermissionsResult; it must differ from REQUEST_STARTCAMERA so results
   * reach the scan branch.
   */
  private static final int REQUEST_STARTSCAN = 4;

  private static final String[] PERMISSION_STARTSCAN = new String[] {"android.permission.CAMERA"};

  static void startScanWithCheck(PermissionCheckerFragment target) {
    String[] permissions = PERMISSION_STARTSCAN;
    // hasSelfPermissions is true only when every listed permission is granted.
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), permissions)) {
      target.startScan();
    } else {
      // True when the system advises explaining first, typically after an earlier plain denial;
      // the rationale hook then continues or stops through the request object.
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, permissions)) {
        target.onScanRationale(new StartScanPermissionRequest(target));
      } else {
        // Uses the fragment's requestPermissions, so the result comes back to the fragment's
        // onRequestPermissionsResult.
        target.requestPermissions(PERMISSION_STARTSCAN, REQUEST_STARTSCAN);
      }
    }
  }

  /**
   * Handed to the rationale hook; proceed issues the system request again, and cancel reports a
   * denial.
   */
  private static final class StartScanPermissionRequest implements PermissionRequest {
    /**
     * Weak so a request held by a dialog or a field does not keep a finished fragment alive; both
     * methods do nothing once it has been collected.
     */
    private final WeakReference<PermissionCheckerFragment> weakTarget;

    private StartScanPermissionRequest(PermissionCheckerFragment target) {
      this.weakTarget = new WeakReference<PermissionCheckerFragment>(target);
    }

    @Override
    public void proceed() {
      PermissionCheckerFragment target = weakTarget.get();
      if (target == null) return;
      target.requestPermissions(PERMISSION_STARTSCAN, REQUEST_STARTSCAN);
    }

    @Override
    public void cancel() {
      PermissionCheckerFragment target = weakTarget.get();
      if (target == null) return;
      target.onScanDenied();
    }
  }

  private static final int REQUEST_STARTCAMERA = 5;

  /**
   * All three must be granted for startCamera to run; if one is missing, the whole set goes
   * through the request flow again.
   */
  private static final String[] PERMISSION_STARTCAMERA = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA", "android.permission.RECORD_AUDIO"};

  static void startCameraWithCheck(PermissionCheckerFragment target) {
    String[] permissions = PERMISSION_STARTCAMERA;
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), permissions)) {
      target.startCamera();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, permissions)) {
        target.onCameraRationale(new StartCameraPermissionRequest(target));
      } else {
        target.requestPermissions(PERMISSION_STARTCAMERA, REQUEST_STARTCAMERA);
      }
    }
  }

  /**
   * Same as the scan request, except that cancel goes to onCameraDenied.
   */
  private static final class StartCameraPermissionRequest implements PermissionRequest {
    private final WeakReference<PermissionCheckerFragment> weakTarget;

    private StartCameraPermissionRequest(PermissionCheckerFragment target) {
      this.weakTarget = new WeakReference<PermissionCheckerFragment>(target);
    }

    @Override
    public void proceed() {
      PermissionCheckerFragment target = weakTarget.get();
      if (target == null) return;
      target.requestPermissions(PERMISSION_STARTCAMERA, REQUEST_STARTCAMERA);
    }

    @Override
    public void cancel() {
      PermissionCheckerFragment target = weakTarget.get();
      if (target == null) return;
      target.onCameraDenied();
    }
  }

  static void onRequestPermissionsResult(PermissionCheckerFragment target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_STARTSCAN:
      // verifyPermissions is false if any result is not granted.
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.startScan();
      } else {
        // After a denial, no rationale means the user chose not to be asked again, so the Never
        // hook runs; otherwise it is an ordinary denial.
        if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_STARTSCAN)) {
          target.onScanNever();
        } else {
          target.onScanDenied();
        }
      }
      break;
      case REQUEST_STARTCAMERA:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.startCamera();
      } else {
        if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_STARTCAMERA)) {
          target.onCameraNever();
        } else {
          target.onCameraDenied();
        }
      }
      break;
      // Other request codes, such as those from a subclass's own requests, are ignored here.
      default:
      break;
    }
  }
}
