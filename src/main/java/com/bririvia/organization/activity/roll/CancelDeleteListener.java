package com.bririvia.organization.activity.roll;

import android.content.DialogInterface;

/**
 * Only closes the dialog; the holder is kept but not used.
 */
class CancelDeleteListener implements DialogInterface.OnClickListener {

    final SignDeleteListener holder;

    CancelDeleteListener(SignDeleteListener signDeleteListener) {
        this.holder = signDeleteListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
