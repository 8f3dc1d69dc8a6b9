package com.bririvia.wutopon.widget;

import android.app.Activity;
import android.content.Context;

/**
 * 分享对话框：把链接（标题、地址、内容、图片）分享到其他应用。PENDING(apply)
 */
public class ShareDialog {

    public ShareDialog(Context context, String title, String url, String content, String imageUrl,
                       Activity activity) {
    }

    public void showDialog() {
    }
}
