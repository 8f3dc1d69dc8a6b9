package com.bririvia.wutopon.widget;

import android.content.DialogInterface;

/**
 * Back or a touch outside cancels the gallery; a cancel is followed by a dismiss, which does the
 * clean-up, so nothing is left to do here.
 */
class GalleryCancelListener implements DialogInterface.OnCancelListener {

    final GalleryDialog dialog;

    GalleryCancelListener(GalleryDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCancel(DialogInterface d) {
    }
}
