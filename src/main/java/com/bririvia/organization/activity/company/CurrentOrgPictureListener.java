/*
 * A picture-selection callback for OrgCurrentOrgActivity. An empty path shows a toast asking for a
 * picture. A chosen path marks the organization as changed, previews the image in the avatar view
 * with the default avatar as placeholder and error image, and starts the upload through the
 * activity.
 */
package com.bririvia.organization.activity.company;

import android.net.Uri;
import android.text.TextUtils;

import com.android.appcommonlib.util.ToastUtils;
import com.bririvia.wutopon.Activity.BasePictureActivity;
import com.bririvia.wutopon.org.R;
import com.bririvia.wutopon.util.ImageLoader;

import java.util.ArrayList;
import java.util.Set;

class CurrentOrgPictureListener implements BasePictureActivity.PictureCallback {
    final OrgCurrentOrgActivity activity;

    CurrentOrgPictureListener(OrgCurrentOrgActivity owner) {
        activity = owner;
    }

    @Override
    public Set<Uri> getSelectedUris() {
        // Returns null, so no previously selected URIs are reported back to the picker.
        return null;
    }

    @Override
    public void onPictureSelected(String path) {
        if (TextUtils.isEmpty(path)) {
            ToastUtils.show(activity.mActivity,
                    R.string.org_me_setting_sure_pic_str);
        } else {
            // The flag is set before the preview and upload begin, so it is set even if the upload
            // later fails.
            activity.orgChanged = true;
            ImageLoader.load(activity.mActivity, path,
                    activity.avatarImage,
                    R.drawable.default_avatar, R.drawable.default_avatar);
            activity.uploadImage(path);
        }
    }

    @Override
    public void onPicturesSelected(ArrayList<String> paths) {

    }
}
