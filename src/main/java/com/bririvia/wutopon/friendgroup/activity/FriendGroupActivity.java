/*
 * Posting runs as a loop across several objects. PostClickListener fills picturePaths, and
 * sendPost uploads the path at index pictureUrls.size(). PostPictureListener.onSuccess then
 * appends the returned address and calls sendPost again. Once both lists are the same size, the
 * post is sent, and PostSendSubscriber clears the form and calls loadPosts. A single
 * PostPictureListener serves as the image strip's add listener, the base activity's picture
 * callback and the upload listener.
 */
package com.bririvia.wutopon.friendgroup.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bririvia.Model.PostInfo;
import com.bririvia.Model.UserBean;
import com.bririvia.api.post.PostListApi;
import com.bririvia.tags.PostAddRequest;
import com.bririvia.wutopon.Activity.BasePictureActivity;
import com.bririvia.wutopon.org.R;
import com.bririvia.wutopon.util.ImageUploader;
import com.bririvia.wutopon.widget.ChoisePictureLayout;
import com.bririvia.wutopon.widget.DynImageLayout;
import com.bririvia.wutopon.widget.FriendGroupImagesLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 互动区：上面发一条动态（文字和至多九张图片，图片先逐张上传，再连同地址发出），下面是机构的动态，
 * 新的在前，点图看大图并可保存。
 */
public class FriendGroupActivity extends BasePictureActivity {

    EditText contentEdit;
    DynImageLayout dynImageLayout;
    ChoisePictureLayout picturePicker;
    LinearLayout postLayout;
    /**
     * The same instance receives upload results, so addresses reach pictureUrls on the object that
     * sendPost reads.
     */
    PostPictureListener pictureListener;
    /** The paths of the pictures of the post being sent, and the addresses of those uploaded so far. */
    final List<String> picturePaths = new ArrayList<>();
    final List<String> pictureUrls = new ArrayList<>();

    public static void start(Context context) {
        context.startActivity(new Intent(context, FriendGroupActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.friend_group_layout);
        contentEdit = (EditText) findViewById(R.id.friend_group_content_et);
        dynImageLayout = (DynImageLayout) findViewById(R.id.friend_group_DynImageLayout);
        picturePicker = (ChoisePictureLayout) findViewById(R.id.friend_group_ChoisePictureLayout);
        postLayout = (LinearLayout) findViewById(R.id.friend_group_post_layout);
        PostClickListener clickListener = new PostClickListener(this);
        findViewById(R.id.title_left_arrow).setOnClickListener(clickListener);
        findViewById(R.id.friend_group_send_btn).setOnClickListener(clickListener);
        pictureListener = new PostPictureListener(this);
        dynImageLayout.setOnAddImageListener(pictureListener);
        setPictureCallback(pictureListener);
        // The first load happens only after every view field is set, because showPosts writes into
        // postLayout.
        loadPosts();
    }

    void loadPosts() {
        UserBean userBean = UserBean.getInstance(this);
        // With no stored user the posts are not requested and the list stays empty.
        if (userBean != null) {
            new PostListApi().getPosts(userBean.institution_id, new PostListSubscriber(this));
        }
    }

    void showPosts(PostInfo[] posts) {
        // Earlier items are removed first, so the reload after a send does not show posts twice.
        postLayout.removeAllViews();
        for (PostInfo post : posts) {
            View item = getLayoutInflater().inflate(R.layout.friend_group_item, postLayout, false);
            ((TextView) item.findViewById(R.id.friend_group_item_content_tv)).setText(post.content);
            // Each image address is parsed into a Uri for the images layout; a post with no
            // addresses gets an empty list.
            List<Uri> uris = new ArrayList<>();
            for (String url : post.images) {
                uris.add(Uri.parse(url));
            }
            ((FriendGroupImagesLayout) item.findViewById(R.id.friend_group_item_images)).setImageList(uris);
            postLayout.addView(item);
        }
    }

    /** Uploads the next picture, or sends the post once every picture has its address. */
    void sendPost() {
        // With three paths, the calls made with 0, 1 and 2 addresses upload paths 0, 1 and 2 in
        // turn; the fourth call, made with three addresses, falls through and sends the post.
        if (pictureUrls.size() < picturePaths.size()) {
            ImageUploader.upload(this, picturePaths.get(pictureUrls.size()), pictureListener);
            return;
        }
        // pictureUrls is passed in upload order, which is the order of picturePaths.
        UserBean userBean = UserBean.getInstance(this);
        new PostAddRequest().addPost(userBean.institution_id, userBean.user_id,
                contentEdit.getText().toString(), pictureUrls, new PostSendSubscriber(this));
    }

    @Override
    protected void onDestroy() {
        // The image strip is told before the base class takes the activity down.
        dynImageLayout.onDestoryView();
        super.onDestroy();
    }
}
