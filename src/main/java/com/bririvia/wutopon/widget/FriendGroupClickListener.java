package com.bririvia.wutopon.widget;

import android.view.View;

/**
 * Opens the tapped image in the gallery, read-only: no delete, a save button instead.
 */
class FriendGroupClickListener implements View.OnClickListener {

    final FriendGroupImagesLayout layout;

    FriendGroupClickListener(FriendGroupImagesLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        if (v instanceof FriendGroupImagesLayout.UriImageView && layout.mGalleryDialog != null) {
            layout.mGalleryDialog.showSaveButton();
            layout.mGalleryDialog.showGallery(((FriendGroupImagesLayout.UriImageView) v).getUri(),
                    layout.imageUris, null);
        }
    }
}
