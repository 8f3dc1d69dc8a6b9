package com.bririvia.wutopon.friendgroup.activity;

import android.net.Uri;
import android.view.View;

import com.bririvia.wutopon.Activity.BasePictureActivity;
import com.bririvia.wutopon.util.ImageUploader;
import com.bririvia.wutopon.widget.DynImageLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.Set;

/**
 * The post's pictures: adding one opens the picture panel; the in-app album marks those chosen
 * before and its choice replaces them; a photo taken is added. Each uploaded address is kept and
 * the next picture uploaded.
 */
class PostPictureListener implements DynImageLayout.OnAddImageListener, BasePictureActivity.PictureCallback,
        ImageUploader.UploadListener {
    final FriendGroupActivity activity;

    PostPictureListener(FriendGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void OnRequestAdd() {
        activity.picturePicker.setVisibility(View.VISIBLE);
    }

    @Override
    public Set<Uri> getSelectedUris() {
        return activity.dynImageLayout.getSelectedImages();
    }

    @Override
    public void onPictureSelected(String path) {
        activity.dynImageLayout.addImageView(path);
    }

    @Override
    public void onPicturesSelected(ArrayList<String> paths) {
        activity.dynImageLayout.repleceImgstrs(paths);
    }

    @Override
    public void onSaved(File file) {
    }

    @Override
    public void onProgress(File file, double rate) {
    }

    @Override
    public void onSuccess(File file, String url) {
        activity.pictureUrls.add(url);
        activity.sendPost();
    }

    @Override
    public void onTempFileCreated(File file) {
    }
}
