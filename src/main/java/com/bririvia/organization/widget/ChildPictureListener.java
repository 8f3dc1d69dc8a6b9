/*
 * Registered by OrgRosterAddChildLayout both as its host picture activity's callback and as the
 * upload listener. A picked path is shown through showPicture and then handed to ImageUploader,
 * and only onSuccess writes back, to avatarPath.
 */
package com.bririvia.organization.widget;

import android.net.Uri;
import android.text.TextUtils;

import com.android.appcommonlib.util.ToastUtils;
import com.bririvia.wutopon.Activity.BasePictureActivity;
import com.bririvia.wutopon.org.R;
import com.bririvia.wutopon.util.ImageUploader;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * The avatar's picture and its upload: the in-app album marks the one picked before, of several
 * picked the last one is taken, and the uploaded address becomes the avatar that is saved.
 */
class ChildPictureListener implements BasePictureActivity.PictureCallback, ImageUploader.UploadListener {
    final OrgRosterAddChildLayout layout;

    ChildPictureListener(OrgRosterAddChildLayout layout) {
        this.layout = layout;
    }

    @Override
    public Set<Uri> getSelectedUris() {
        Set<Uri> uris = new HashSet<>();
        // With no picture picked yet the set is empty and nothing is marked.
        if (layout.imagePath != null) {
            uris.add(Uri.fromFile(new File(layout.imagePath)));
        }
        return uris;
    }

    @Override
    public void onPictureSelected(String path) {
        if (TextUtils.isEmpty(path)) {
            ToastUtils.show(layout.getContext(), R.string.org_me_setting_sure_pic_str);
        } else {
            // The local picture is shown and remembered before the upload starts, so until
            // onSuccess arrives avatarPath still holds the earlier avatar.
            layout.showPicture(path);
            ImageUploader.upload(layout.getContext(), path, this);
        }
    }

    @Override
    public void onPicturesSelected(ArrayList<String> paths) {
        // An empty list becomes an empty path and so ends in the toast.
        onPictureSelected(paths.isEmpty() ? "" : paths.get(paths.size() - 1));
    }

    @Override
    public void onSaved(File file) {
    }

    @Override
    public void onProgress(File file, double rate) {
    }

    @Override
    public void onSuccess(File file, String url) {
        layout.avatarPath = url;
    }

    @Override
    public void onTempFileCreated(File file) {
    }
}
