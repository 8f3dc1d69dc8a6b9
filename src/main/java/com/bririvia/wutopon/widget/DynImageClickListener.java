package com.bririvia.wutopon.widget;

import android.net.Uri;
import android.view.View;

/**
 * A thumbnail (its Uri is the tag under its own id) opens the gallery with delete; the add
 * button, the prompt text and the layout itself ask the owner's listener for a new image.
 */
class DynImageClickListener implements View.OnClickListener {

    final DynImageLayout layout;

    DynImageClickListener(DynImageLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        Object tag = v.getTag(v.getId());
        if (tag instanceof Uri) {
            if (layout.mGalleryDialog != null) {
                layout.mGalleryDialog.showGallery((Uri) tag, layout.mImageSet, layout.mDeleteListener);
            }
        } else if (layout.mOnAddImageListener != null) {
            layout.mOnAddImageListener.OnRequestAdd();
        }
    }
}
