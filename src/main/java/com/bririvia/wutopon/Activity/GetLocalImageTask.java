/*
 * Shows a waiting toast, runs a background check that yields true, then opens an image picker with
 * request code 1. If the activity's image manager returns a URI set, the in-app album opens with
 * those paths under "exist_image_urls". If the set is null, the system gallery picker opens
 * instead. Any exception while building or launching the intent is logged and reported with a
 * toast.
 */
package com.bririvia.wutopon.Activity;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;

import com.android.appcommonlib.util.ToastUtils;
import com.android.appcommonlib.util.log.LogUtils;
import com.bririvia.wutopon.org.R;
import com.bririvia.wutopon.pictureAlbum.PhotoAlbumActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

class GetLocalImageTask extends AsyncTask {
    final BasePictureActivity activity;

    GetLocalImageTask(BasePictureActivity activity) {
        this.activity = activity;
    }

    protected Boolean checkImageAccess(String... params) {
        return true;
    }
    protected void openAlbum(Boolean enable) {
        try {
            Set<Uri> set = this.activity.imageManager.getImageUris();
            // Only a null set selects the system picker; an empty set still opens the album with
            // an empty list.
            if (set != null) {
                Intent intent = new Intent(this.activity, PhotoAlbumActivity.class);
                ArrayList<String> list = new ArrayList<String>();
                Iterator<Uri> iterator = set.iterator();
                while (iterator.hasNext()) {
                    // Only the path part of each URI is passed; for example, a file URI for
                    // /sdcard/a.jpg becomes "/sdcard/a.jpg".
                    list.add(iterator.next().getPath());
                }
                intent.putStringArrayListExtra("exist_image_urls",
                        list);
                this.activity.startActivityForResult(intent, 1);
                return;
            }
            Intent intent = new Intent(Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            this.activity.startActivityForResult(intent, 1);
        } catch (Exception e) {
            LogUtils.logException("BasePictureActivity.java", "getLocalImage()", e);
            ToastUtils.showToast(this.activity, R.string.get_local_image_error);
        }
    }

    protected Object doInBackground(Object[] objects) {
        return checkImageAccess((String[]) objects);
    }

    @Override
    protected void onPostExecute(Object object) {
        openAlbum((Boolean) object);
    }

    @Override
    protected void onPreExecute() {
        ToastUtils.showText(this.activity, activity.getString(R.string.waitfor_image_local));
    }
}
