/*
 * Drives the runtime permission flow behind SplashActivity.checkPermission. When both permissions
 * are held it calls that method at once; otherwise it shows the rationale or asks the system, then
 * routes the answer to the activity handler that matches it. Its only state is static constants,
 * plus a request object that holds the activity weakly.
 */
package com.lorsatec.android.loanmarket.splash;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class SplashActivityPermissionsDispatcher {
    /**
     * Tags this permission prompt; onRequestPermissionsResult ignores any other request code.
     */
    private static final int REQUEST_CHECKPERMISSION = 2;

    private static final String[] PERMISSION_CHECKPERMISSION = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE"};

    private SplashActivityPermissionsDispatcher() {
    }

    static void checkPermissionWithPermissionCheck(SplashActivity target) {
        // Held permissions skip the prompt entirely, and the rationale check comes before the
        // system request so the dialog can explain first.
        if(PermissionUtils.hasSelfPermissions(target, PERMISSION_CHECKPERMISSION)) {
            target.checkPermission();
        } else if(PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CHECKPERMISSION)) {
            target.showRationaleForcheckPermission(new SplashActivityCheckPermissionPermissionRequest(target));
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_CHECKPERMISSION, REQUEST_CHECKPERMISSION);
        }

    }

    static void onRequestPermissionsResult(SplashActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CHECKPERMISSION:
                // Every grant result must be granted; on refusal, no rationale due is read as
                // never ask again, otherwise as a plain denial.
                if(PermissionUtils.verifyPermissions(grantResults)) {
                    target.checkPermission();
                } else if(!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CHECKPERMISSION)) {
                    target.showNeverAskForWriteExternalStorage();
                } else {
                    target.showDeniedForWriteExternalStorage();
                }
                break;
            default:
                break;
        }
    }

    private static final class SplashActivityCheckPermissionPermissionRequest implements PermissionRequest {
        private final WeakReference<SplashActivity> weakTarget;

        private SplashActivityCheckPermissionPermissionRequest(SplashActivity target) {
            // The weak reference keeps this pending request from holding the activity in memory.
            this.weakTarget = new WeakReference(target);
        }

        public void proceed() {
            SplashActivity target = weakTarget.get();
            // If the activity is already gone, proceed and cancel do nothing.
            if(target == null) {
                return;
            }
            ActivityCompat.requestPermissions(target, PERMISSION_CHECKPERMISSION, REQUEST_CHECKPERMISSION);
        }

        public void cancel() {
            SplashActivity target = weakTarget.get();
            if(target == null) {
                return;
            }
            target.showDeniedForWriteExternalStorage();
        }
    }
}
