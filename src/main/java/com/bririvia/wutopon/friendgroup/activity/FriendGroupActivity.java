package com.bririvia.wutopon.friendgroup.activity;

import android.content.Context;
import android.content.Intent;

import com.bririvia.wutopon.Activity.BaseActivity;

/**
 * 互动区。PENDING(feed)
 */
public class FriendGroupActivity extends BaseActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, FriendGroupActivity.class));
    }
}
