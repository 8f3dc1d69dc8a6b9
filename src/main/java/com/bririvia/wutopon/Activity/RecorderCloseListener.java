/*
 * Dialog button handler that closes the video recording activity; which button was pressed is
 * ignored.
 */
package com.bririvia.wutopon.Activity;

import android.content.DialogInterface;

class RecorderCloseListener implements DialogInterface.OnClickListener{

    final RecorderVideoActivity activity;

    RecorderCloseListener(RecorderVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
