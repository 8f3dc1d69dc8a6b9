package com.bririvia.wutopon.widget;

import android.content.DialogInterface;

/**
 * Forgets the delete listener once the gallery closes, so the dialog does not keep its owner's
 * listener between showings; showGallery sets it again each time.
 */
class GalleryDismissListener implements DialogInterface.OnDismissListener {

    final GalleryDialog dialog;

    GalleryDismissListener(GalleryDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onDismiss(DialogInterface d) {
        dialog.mDeleteListener = null;
    }
}
