/*
 * Dialog button handler that dismisses the dialog and then calls the recording activity's
 * sendVideo with null.
 */
package com.bririvia.wutopon.Activity;

import android.content.DialogInterface;

class ConfirmSendVideoListener implements DialogInterface.OnClickListener {
    final RecorderVideoActivity activity;

    ConfirmSendVideoListener(RecorderVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.sendVideo(null);
    }
}
