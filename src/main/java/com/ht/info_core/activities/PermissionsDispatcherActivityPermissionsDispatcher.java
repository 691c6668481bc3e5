/*
 * Routes four actions of PermissionsDispatcherActivity through Android runtime-permission checks,
 * each with its own permission array and request code. A *WithCheck method runs the action at once
 * when every permission in its array is held. Otherwise it gives the activity a PermissionRequest
 * to show a rationale, or it asks the system directly. The activity must forward its
 * onRequestPermissionsResult here, where the request code picks which action, denied or never
 * callback runs. The PermissionRequest objects hold the activity weakly, so proceed or cancel
 * after the activity is gone does nothing.
 */
package com.ht.info_core.activities;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class PermissionsDispatcherActivityPermissionsDispatcher {
  /**
   * Codes 0 to 3 must stay distinct, because onRequestPermissionsResult matches on the code alone
   * to pick the callbacks.
   */
  private static final int REQUEST_MISOUNDNEED = 0;

  private static final String[] PERMISSION_MISOUNDNEED = new String[] {"android.permission.RECORD_AUDIO"};

  private static final int REQUEST_MICALENDARNEED = 1;

  /**
   * The calendar action needs all four of these; if any one is missing, the whole array goes to
   * the system dialog.
   */
  private static final String[] PERMISSION_MICALENDARNEED = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE", "android.permission.READ_CALENDAR", "android.permission.WRITE_CALENDAR"};

  private static final int REQUEST_STARTSCAN = 2;

  private static final String[] PERMISSION_STARTSCAN = new String[] {"android.permission.CAMERA"};

  private static final int REQUEST_STARTCAMERA = 3;

  private static final String[] PERMISSION_STARTCAMERA = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA", "android.permission.RECORD_AUDIO"};

  private PermissionsDispatcherActivityPermissionsDispatcher() {
  }

  /**
   * There are three outcomes. If the permission is held, miSoundNeed runs synchronously. If a
   * rationale should be shown, the activity gets a request object and chooses to proceed or
   * cancel. Otherwise the system dialog opens, and its answer comes back later through
   * onRequestPermissionsResult with code 0.
   */
  static void miSoundNeedWithCheck(@NonNull PermissionsDispatcherActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_MISOUNDNEED)) {
      target.miSoundNeed();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_MISOUNDNEED)) {
        target.miSoundRationale(new MiSoundNeedPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_MISOUNDNEED, REQUEST_MISOUNDNEED);
      }
    }
  }

  /**
   * This follows the same three-way flow with request code 1, and the dialog lists only the
   * calendar array's permissions that are still missing.
   */
  static void miCalendarNeedWithCheck(@NonNull PermissionsDispatcherActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_MICALENDARNEED)) {
      target.miCalendarNeed();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_MICALENDARNEED)) {
        target.miCalendarRationale(new MiCalendarNeedPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_MICALENDARNEED, REQUEST_MICALENDARNEED);
      }
    }
  }

  /**
   * This is the same flow for the camera-only scan action, with request code 2.
   */
  static void startScanWithCheck(@NonNull PermissionsDispatcherActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_STARTSCAN)) {
      target.startScan();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_STARTSCAN)) {
        target.onScanRationale(new StartScanPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_STARTSCAN, REQUEST_STARTSCAN);
      }
    }
  }

  /**
   * This is the same flow with request code 3. The array overlaps the sound and calendar arrays,
   * so granting it can also satisfy parts of those.
   */
  static void startCameraWithCheck(@NonNull PermissionsDispatcherActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_STARTCAMERA)) {
      target.startCamera();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_STARTCAMERA)) {
        target.onCameraRationale(new StartCameraPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_STARTCAMERA, REQUEST_STARTCAMERA);
      }
    }
  }

  /**
   * This must be called from the activity's onRequestPermissionsResult. Only the request code and
   * the grant array are read; the permission names the system returns are ignored.
   */
  static void onRequestPermissionsResult(@NonNull PermissionsDispatcherActivity target,
      int requestCode, @NonNull int[] grantResults) {
    switch (requestCode) {
      case REQUEST_MISOUNDNEED:
        // verifyPermissions needs every entry to be granted. For the calendar request, three
        // grants and one denial still take the denied branch.
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.miSoundNeed();
        } else {
          // After a refusal, no rationale being offered any more is taken as "don't ask again", so
          // miSoundNever runs. A rationale still being offered means a plain refusal, so
          // miSoundDenied runs.
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_MISOUNDNEED)) {
            target.miSoundNever();
          } else {
            target.miSoundDenied();
          }
        }
        break;
      case REQUEST_MICALENDARNEED:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.miCalendarNeed();
        } else {
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_MICALENDARNEED)) {
            target.miCalendarNever();
          } else {
            target.miCalendarDenied();
          }
        }
        break;
      case REQUEST_STARTSCAN:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.startScan();
        } else {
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
      // Codes not issued by this class, such as other requests the activity makes, fall through
      // with no callback.
      default:
        break;
    }
  }

  /**
   * The activity receives this in miSoundRationale. proceed sends the system request with code 0
   * again. cancel reports an ordinary denial and never the never callback.
   */
  private static final class MiSoundNeedPermissionRequest implements PermissionRequest {
    /**
     * The reference is weak so that holding this object does not keep the activity reachable. Each
     * method returns silently once it has been cleared.
     */
    private final WeakReference<PermissionsDispatcherActivity> weakTarget;

    private MiSoundNeedPermissionRequest(PermissionsDispatcherActivity target) {
      this.weakTarget = new WeakReference<PermissionsDispatcherActivity>(target);
    }

    @Override
    public void proceed() {
      PermissionsDispatcherActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_MISOUNDNEED, REQUEST_MISOUNDNEED);
    }

    @Override
    public void cancel() {
      PermissionsDispatcherActivity target = weakTarget.get();
      if (target == null) return;
      target.miSoundDenied();
    }
  }

  /**
   * This is the calendar counterpart: proceed requests with code 1 and cancel calls
   * miCalendarDenied.
   */
  private static final class MiCalendarNeedPermissionRequest implements PermissionRequest {
    private final WeakReference<PermissionsDispatcherActivity> weakTarget;

    private MiCalendarNeedPermissionRequest(PermissionsDispatcherActivity target) {
      this.weakTarget = new WeakReference<PermissionsDispatcherActivity>(target);
    }

    @Override
    public void proceed() {
      PermissionsDispatcherActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_MICALENDARNEED, REQUEST_MICALENDARNEED);
    }

    @Override
    public void cancel() {
      PermissionsDispatcherActivity target = weakTarget.get();
      if (target == null) return;
      target.miCalendarDenied();
    }
  }

  /**
   * This is the scan counterpart: proceed requests with code 2 and cancel calls onScanDenied.
   */
  private static final class StartScanPermissionRequest implements PermissionRequest {
    private final WeakReference<PermissionsDispatcherActivity> weakTarget;

    private StartScanPermissionRequest(PermissionsDispatcherActivity target) {
      this.weakTarget = new WeakReference<PermissionsDispatcherActivity>(target);
    }

    @Override
    public void proceed() {
      PermissionsDispatcherActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_STARTSCAN, REQUEST_STARTSCAN);
    }

    @Override
    public void cancel() {
      PermissionsDispatcherActivity target = weakTarget.get();
      if (target == null) return;
      target.onScanDenied();
    }
  }

  /**
   * This is the camera counterpart: proceed requests with code 3 and cancel calls onCameraDenied.
   */
  private static final class StartCameraPermissionRequest implements PermissionRequest {
    private final WeakReference<PermissionsDispatcherActivity> weakTarget;

    private StartCameraPermissionRequest(PermissionsDispatcherActivity target) {
      this.weakTarget = new WeakReference<PermissionsDispatcherActivity>(target);
    }

    @Override
    public void proceed() {
      PermissionsDispatcherActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_STARTCAMERA, REQUEST_STARTCAMERA);
    }

    @Override
    public void cancel() {
      PermissionsDispatcherActivity target = weakTarget.get();
      if (target == null) return;
      target.onCameraDenied();
    }
  }
}
