package com.bririvia.organization.activity.roll;

import android.content.DialogInterface;

/**
 * Only closes the dialog; the delete listener is kept but not used.
 */
class CancelDeleteListener implements DialogInterface.OnClickListener {

    final SignDeleteListener deleteListener;

    CancelDeleteListener(SignDeleteListener signDeleteListener) {
        this.deleteListener = signDeleteListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
