package com.bririvia.wutopon.Activity;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.bririvia.wutopon.pictureAlbum.PhotoAlbumActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Set;

/**
 * 可拍照或从相册取图的页面的基类，取到的图片交给 PictureCallback。
 * Request code 1 is the album, 2 the camera; a subclass may use 1 for its own screens, whose
 * results carry neither paths nor a data Uri.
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

    /** Opens the in-app album, or the system picker when the callback tracks no images. */
    public void getLocalImage() {
        new GetLocalImageTask(this).execute(new String[0]);
    }

    public void captureImage() {
        new CaptureImageTask(this).execute(new String[0]);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || pictureCallback == null) {
            return;
        }
        if (requestCode == 2 && cameraImageFile != null) {
            pictureCallback.onPictureSelected(cameraImageFile.getPath());
        } else if (requestCode == 1 && data != null) {
            ArrayList<String> paths = data.getStringArrayListExtra(PhotoAlbumActivity.IMAGE_URLS);
            if (paths != null) {
                pictureCallback.onPicturesSelected(paths);
            } else if (data.getData() != null) {
                pictureCallback.onPictureSelected(getImagePath(data.getData()));
            }
        }
    }

    /** The file path of a picked image: a content Uri is looked up in the media store. */
    private String getImagePath(Uri uri) {
        String path = uri.getPath();
        Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(0);
            }
            cursor.close();
        }
        return path;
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
