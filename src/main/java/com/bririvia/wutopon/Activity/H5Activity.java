package com.bririvia.wutopon.Activity;

import android.content.Context;
import android.content.Intent;

/**
 * 网页页面，可分享 shareUrl。PENDING(apply)
 */
public class H5Activity extends BaseActivity {

    String shareUrl;

    public static void start(Context context, String title, String url, String content,
                             boolean share) {
        context.startActivity(new Intent(context, H5Activity.class));
    }
}
