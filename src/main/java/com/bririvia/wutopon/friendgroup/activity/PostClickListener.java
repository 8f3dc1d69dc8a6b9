package com.bririvia.wutopon.friendgroup.activity;

import android.net.Uri;
import android.view.View;

import com.bririvia.wutopon.org.R;

/**
 * The back arrow leaves; 发布 uploads the chosen pictures one by one and then sends the post.
 */
class PostClickListener implements View.OnClickListener {
    final FriendGroupActivity activity;

    PostClickListener(FriendGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.friend_group_send_btn) {
            activity.picturePaths.clear();
            activity.pictureUrls.clear();
            for (Uri uri : activity.dynImageLayout.getSelectedImages()) {
                activity.picturePaths.add(uri.getPath());
            }
            activity.showProgress();
            activity.sendPost();
        } else {
            activity.finish();
        }
    }
}
