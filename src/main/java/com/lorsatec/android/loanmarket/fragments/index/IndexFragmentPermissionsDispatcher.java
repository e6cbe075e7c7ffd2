/*
 * Runs IndexFragment.checkStorage behind the write-external-storage permission. If the permission
 * is already held, checkStorage is called at once. Otherwise the permission is requested under
 * request code 0, and checkStorage is called from onRequestPermissionsResult only if
 * PermissionUtils verifies the grant results.
 */
package com.lorsatec.android.loanmarket.fragments.index;

import permissions.dispatcher.PermissionUtils;

final class IndexFragmentPermissionsDispatcher {
  private static final int REQUEST_CHECKSTORAGE = 0;

  private static final String[] PERMISSION_CHECKSTORAGE = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE"};

  private IndexFragmentPermissionsDispatcher() {
  }

  static void checkStorageWithPermissionCheck(IndexFragment target) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_CHECKSTORAGE)) {
      target.checkStorage();
    } else {
      target.requestPermissions(PERMISSION_CHECKSTORAGE, REQUEST_CHECKSTORAGE);
    }
  }

  static void onRequestPermissionsResult(IndexFragment target, int requestCode, int[] grantResults) {
    // Other request codes fall to the default branch and do nothing here.
    switch (requestCode) {
      case REQUEST_CHECKSTORAGE:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.checkStorage();
      } 
      break;
      default:
      break;
    }
  }
}
