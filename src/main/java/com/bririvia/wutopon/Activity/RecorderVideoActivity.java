package com.bririvia.wutopon.Activity;

import android.app.ProgressDialog;
import android.media.MediaScannerConnection;
import android.view.View;

/**
 * 录制视频并把视频交回调用方。PENDING(messages)
 */
public class RecorderVideoActivity extends BaseActivity {

    MediaScannerConnection mediaScanner;

    String videoPath;

    ProgressDialog progressDialog;

    public void sendVideo(View view) {
    }
}
