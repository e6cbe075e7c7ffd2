/*
 * Routes MainActivity's storage permission request. checkStorageWithPermissionCheck calls
 * checkStorage when the permission is held, offers a rationale when the system asks for one, and
 * otherwise requests it under code 1. The system's answer comes back through
 * onRequestPermissionsResult, which calls checkStorage on grant or the denied handler on refusal.
 * The rationale gets a PermissionRequest that holds the activity weakly, so a pending dialog does
 * not keep a closed activity alive.
 */
package com.lorsatec.android.loanmarket.main;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class MainActivityPermissionsDispatcher {
    private static final int REQUEST_CHECKSTORAGE = 1;

    /**
     * The string matches Manifest.permission.WRITE_EXTERNAL_STORAGE used in MainActivity's
     * annotations.
     */
    private static final String[] PERMISSION_CHECKSTORAGE = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};

    private MainActivityPermissionsDispatcher() {
    }

    static void checkStorageWithPermissionCheck(MainActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_CHECKSTORAGE)) {
            target.checkStorage();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CHECKSTORAGE)) {
            target.showRationaleForWriteExternalStorage(new MainActivityCheckStoragePermissionRequest(target));
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_CHECKSTORAGE, REQUEST_CHECKSTORAGE);
        }
    }

    static void onRequestPermissionsResult(MainActivity target, int requestCode, int[] grantResults) {
        // Results with other request codes are ignored.
        switch (requestCode) {
            case REQUEST_CHECKSTORAGE:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.checkStorage();
                } else {
                    target.showDeniedForWriteExternalStorage();
                }
                break;
        }
    }

    private static final class MainActivityCheckStoragePermissionRequest implements PermissionRequest {
        /**
         * Both proceed and cancel do nothing if the activity has already been collected.
         */
        private final WeakReference<MainActivity> weakTarget;

        private MainActivityCheckStoragePermissionRequest(MainActivity target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            MainActivity target = this.weakTarget.get();
            if (target == null) return;
            ActivityCompat.requestPermissions(target, MainActivityPermissionsDispatcher.PERMISSION_CHECKSTORAGE, MainActivityPermissionsDispatcher.REQUEST_CHECKSTORAGE);
        }

        @Override
        public void cancel() {
            MainActivity target = this.weakTarget.get();
            if (target == null) return;
            target.showDeniedForWriteExternalStorage();
        }
    }
}
