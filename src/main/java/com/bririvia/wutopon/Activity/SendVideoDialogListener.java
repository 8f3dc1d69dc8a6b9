package com.bririvia.wutopon.Activity;

import android.content.DialogInterface;

/**
 * Same action as ConfirmSendVideoListener: close the dialog and send the video.
 */
class SendVideoDialogListener implements DialogInterface.OnClickListener{
    final RecorderVideoActivity activity;

    SendVideoDialogListener(RecorderVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.sendVideo(null);
    }
}
