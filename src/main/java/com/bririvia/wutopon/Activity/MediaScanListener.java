/*
 * Media scanner client for a recorded video. Once connected, it scans the activity's videoPath as
 * video. When the scan completes, it disconnects, dismisses the progress dialog, returns the
 * content URI under "uri" with RESULT_OK, and closes the activity.
 */
package com.bririvia.wutopon.Activity;

import android.app.Activity;
import android.media.MediaScannerConnection;
import android.net.Uri;

import com.easemob.util.EMLog;

class MediaScanListener implements MediaScannerConnection.MediaScannerConnectionClient{

    final RecorderVideoActivity activity;

    MediaScanListener(RecorderVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMediaScannerConnected() {
        //开始扫描
        activity.mediaScanner.scanFile(activity.videoPath, "video/*");
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        EMLog.d("RecorderVideoActivity", "scanner completed");
        activity.mediaScanner.disconnect();
        activity.progressDialog.dismiss();
        activity.setResult(Activity.RESULT_OK, activity.getIntent().putExtra("uri", uri));
        activity.finish();
    }
}
