/*
 * Click handler that finishes the QR code activity, whichever view triggered it.
 */
package com.bririvia.wutopon.Activity;

import android.view.View;

class QRCodeCloseListener implements View.OnClickListener{

    final QRCodeActivity activity;

    QRCodeCloseListener(QRCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
