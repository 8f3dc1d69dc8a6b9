package com.bririvia.wutopon.widget;

import android.net.Uri;

/**
 * Drops the image deleted in the gallery from the chosen set and redraws the layout.
 */
class DynImageDeleteListener implements GalleryDialog.OnDeleteListener {

    final DynImageLayout layout;

    DynImageDeleteListener(DynImageLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onDeleteImage(Uri uri) {
        layout.mImageSet.remove(uri);
        layout.refreshAllImage();
    }
}
