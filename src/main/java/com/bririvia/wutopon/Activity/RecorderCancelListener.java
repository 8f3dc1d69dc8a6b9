/*
 * Dialog button handler that finishes the video recording activity at once, without touching any
 * recorded file.
 */
package com.bririvia.wutopon.Activity;

import android.content.DialogInterface;

class RecorderCancelListener implements DialogInterface.OnClickListener {
    final RecorderVideoActivity activity;

    RecorderCancelListener(RecorderVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
