/*
 * Dialog button handler that deletes the recorded video file, if one exists, and then closes the
 * recording activity.
 */
package com.bririvia.wutopon.Activity;

import android.content.DialogInterface;

import java.io.File;

class RecorderDiscardListener implements DialogInterface.OnClickListener {
    final RecorderVideoActivity activity;

    RecorderDiscardListener(RecorderVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // With a null path, deletion is skipped but the activity still finishes.
        if (activity.videoPath != null) {
            File file = new File(activity.videoPath);
            if (file.exists()) {
                file.delete();
            }
        }
        activity.finish();
    }
}
