/*
 * Shows a web page in a WebView under a title bar, with an optional share button. start packs the
 * title, url, content and share flag into the intent, and onCreate reads them back.
 */
package com.bririvia.wutopon.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.bririvia.wutopon.org.R;

/**
 * 网页页面，可分享 shareUrl（start 的 content）。
 */
public class H5Activity extends BaseActivity {

    String shareUrl;

    public static void start(Context context, String title, String url, String content,
                             boolean share) {
        Intent intent = new Intent(context, H5Activity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("content", content);
        // CourseClickListener passes the page url as the content too, with share false, so the
        // button stays hidden.
        intent.putExtra("share", share);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.h5_layout);
        ((TextView) findViewById(R.id.title_roll_book)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.title_left_arrow).setOnClickListener(new H5CloseClickListener(this));
        TextView shareButton = (TextView) findViewById(R.id.more_btn);
        shareButton.setText(R.string.share_btn_str);
        // A missing share extra counts as false and hides the button.
        shareButton.setVisibility(getIntent().getBooleanExtra("share", false) ? View.VISIBLE : View.GONE);
        shareButton.setOnClickListener(new H5ShareClickListener(this));
        // shareUrl is null when the intent has no content extra.
        shareUrl = getIntent().getStringExtra("content");

        WebView webView = (WebView) findViewById(R.id.h5_web_view);
        // Links and the page's form stay in this view.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new H5ChromeClient(this));
        // The dialog shows before loading; BaseActivity.onDestroy dismisses it if it is still
        // showing.
        showProgress();
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
