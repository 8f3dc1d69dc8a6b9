package com.bririvia.wutopon.Activity;

import android.net.Uri;

import java.io.File;
import java.util.ArrayList;
import java.util.Set;

/**
 * 可拍照或从相册取图的页面的基类，取到的图片交给 PictureCallback。PENDING(rosterform)
 */
public class BasePictureActivity extends BaseActivity {

    public static interface PictureCallback {
        /** The images already chosen (the in-app album marks them), or null for a single picture. */
        Set<Uri> getSelectedUris();

        void onPictureSelected(String path);

        void onPicturesSelected(ArrayList<String> paths);
    }

    PictureCallback pictureCallback;

    /** The photo file the camera writes to (set by CaptureImageTask). */
    File cameraImageFile;

    final ImageManager imageManager = new ImageManager();

    public void setPictureCallback(PictureCallback pictureCallback) {
        this.pictureCallback = pictureCallback;
    }

    /**
     * The images chosen so far, as the callback reports them.
     */
    class ImageManager {
        Set<Uri> getImageUris() {
            return pictureCallback != null ? pictureCallback.getSelectedUris() : null;
        }
    }
}
