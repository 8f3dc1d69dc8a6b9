/*
 * Shares a link as plain text through the system chooser, which uses the share title as its
 * heading.
 */
package com.bririvia.wutopon.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * 分享对话框：把链接（标题、地址、内容）经系统的分享面板分享到其他应用。
 */
public class ShareDialog {

    private final String title;
    private final String url;
    private final String content;
    private final Activity activity;

    public ShareDialog(Context context, String title, String url, String content, String imageUrl,
                       Activity activity) {
        this.title = title;
        this.url = url;
        this.content = content;
        this.activity = activity;
    }

    public void showDialog() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        // Full-width punctuation joins the parts: title "A", content "B" and url "u" give "A，B：u".
        // The subject extra holds the title alone.
        intent.putExtra(Intent.EXTRA_TEXT, title + "，" + content + "：" + url);
        activity.startActivity(Intent.createChooser(intent, title));
    }
}
