/*
 * Gets a picture from the camera or the gallery through one lazily created TakePhoto instance,
 * which receives the activity's results and reports back through the take callbacks. A choice in
 * the dialog starts either path. The camera path first makes sure the camera permission is held,
 * asking for it and retrying once it is granted, and then creates a MediaStore entry for the
 * camera to write into. A missing permission or a failed MediaStore entry ends in takeFail with a
 * message, which the empty base methods drop unless a subclass overrides them.
 */
package com.lorsatec.android.loanmarket.base;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.model.TResult;
import com.lorsatec.android.loanmarket.mvp.IPresenter;

/**
 * Base of the screens that take a picture: a chooser for the camera or the album, the camera
 * permission, and the TakePhoto results (subclasses override takeSuccess/takeFail/takeCancel).
 */
public abstract class PictureBaseActivity<P extends IPresenter> extends BaseActivity<P> implements TakePhoto.TakeResultListener {

    /**
     * The request code that onRequestPermissionsResult matches to tell the camera request apart
     * from others.
     */
    private static final int REQUEST_CAMERA_PERMISSION = 3;

    private TakePhoto takePhoto;

    /**
     * Built on first use and reused afterwards. onActivityResult must reach the same instance that
     * started the pick.
     */
    private TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = new TakePhotoImpl(this, this);
        }
        return takePhoto;
    }

    /**
     * 选择图片来源：拍照 / 从相册选择 / 取消
     */
    public void openSelectDialog() {
        new AlertDialog.Builder(this)
                .setItems(new String[]{"拍照", "从相册选择", "取消"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is 0 for the camera and 1 for the album. Index 2, cancel, matches
                        // neither branch, and the dialog closes itself on any item.
                        if (which == 0) {
                            capture();
                        } else if (which == 1) {
                            getTakePhoto().onPickFromGallery();
                        }
                    }
                })
                .show();
    }

    /**
     * The camera writes into a new MediaStore entry; the permission is asked for first if needed.
     */
    private void capture() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // Returns without capturing. onRequestPermissionsResult calls capture again if the
            // user grants the permission.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
            return;
        }
        Uri uri;
        try {
            uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        } catch (SecurityException e) {
            // Below Android 10 this needs the storage permission.
            uri = null;
        }
        // Covers both a null from insert and the caught exception, so the camera is never started
        // without a target.
        if (uri == null) {
            // TResult(null) carries no image, so an override of takeFail must not expect one.
            takeFail(new TResult(null), "无法保存照片");
            return;
        }
        getTakePhoto().onPickFromCapture(uri);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded after super, whatever its request code.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CAMERA_PERMISSION) {
            // An empty grantResults, as when the request is interrupted, counts as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                capture();
            } else {
                takeFail(new TResult(null), "没有相机权限");
            }
        }
    }

    @Override
    public void takeSuccess(TResult result) {
    }

    @Override
    public void takeFail(TResult result, String msg) {
    }

    @Override
    public void takeCancel() {
    }
}
