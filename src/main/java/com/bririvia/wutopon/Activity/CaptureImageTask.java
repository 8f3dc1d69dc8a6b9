/*
 * Shows a waiting toast, then runs a camera check in the background, then launches the system
 * image-capture activity with request code 2. The target file name is built from the current time
 * string plus ".jpg". That file is stored on the owning activity as cameraImageFile before launch,
 * so the activity can find the photo when the result returns. If no app can handle the capture
 * intent, a toast is shown instead.
 */
package com.bririvia.wutopon.Activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;

import com.android.appcommonlib.util.ToastUtils;
import com.android.appcommonlib.util.sdCard.SdCardUtils;
import com.android.appcommonlib.util.time.TimeUtils;
import com.bririvia.wutopon.org.R;

import java.io.File;

class CaptureImageTask extends AsyncTask{
    final BasePictureActivity activity;

    CaptureImageTask(BasePictureActivity activity) {
        this.activity = activity;
    }

    /**
     * Returns true; doInBackground hands this value to onPostExecute, which passes it to
     * openCamera.
     */
    protected Boolean checkCamera(String... params) {
        return true;
    }


    protected void openCamera(Boolean enable) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Set on the activity before the camera starts, because the camera app writes to this file
        // and the activity reads it on return.
        this.activity.cameraImageFile = new File(SdCardUtils.getFilePath(this.activity,
                TimeUtils.getTimeString() + ".jpg"));
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(this.activity.cameraImageFile));
        try {
            this.activity.startActivityForResult(intent, 2);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showToast(this.activity, R.string.camera_invalid);
        }
    }

    protected Object doInBackground(Object[] objects) {
        return checkCamera((String[]) objects);
    }

    @Override
    protected void onPostExecute(Object object) {
        openCamera((Boolean) object);
    }

    @Override
    protected void onPreExecute() {
        ToastUtils.showText(this.activity, activity.getString(R.string.waitfor_image_capture));
    }
}
