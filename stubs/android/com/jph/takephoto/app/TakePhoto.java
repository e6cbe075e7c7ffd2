package com.jph.takephoto.app;

import android.content.Intent;
import android.net.Uri;

import com.jph.takephoto.model.TResult;

/**
 * Stand-in for the TakePhoto library: picks a picture from the album or the camera and hands
 * back a scaled-down copy.
 */
public interface TakePhoto {

    void onPickFromGallery();

    /**
     * @param outPutUri where the camera writes the picture; deleted when the capture is cancelled
     */
    void onPickFromCapture(Uri outPutUri);

    /**
     * To be called from the activity's onActivityResult.
     */
    void onActivityResult(int requestCode, int resultCode, Intent data);

    interface TakeResultListener {

        void takeSuccess(TResult result);

        void takeFail(TResult result, String msg);

        void takeCancel();
    }
}
