/*
 * Positive button of the delete-sign dialog. It closes the dialog, then reaches the details
 * activity through SignDeleteListener and deletes the selected student's sign by child_id, passing
 * the signed-state string resource as the second argument.
 */
package com.bririvia.organization.activity.roll;

import android.content.DialogInterface;

import com.bririvia.Model.SignInfo;
import com.bririvia.wutopon.org.R;

class ConfirmDeleteListener implements DialogInterface.OnClickListener {

    final SignDeleteListener deleteListener;
    final SignInfo sign;

    ConfirmDeleteListener(SignDeleteListener signDeleteListener, SignInfo signInfo) {
        this.deleteListener = signDeleteListener;
        this.sign = signInfo;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        deleteListener.activity.deleteSign(sign.child_id, deleteListener.activity.getString(R.string.org_roll_start_signed_state_str));
    }
}
