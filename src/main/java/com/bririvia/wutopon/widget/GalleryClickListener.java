/*
 * Handles the gallery dialog's buttons by view id. Back dismisses the dialog. Delete tells the
 * delete listener, then takes the shown image out of the dialog's list. Save starts a
 * GallerySaveTask. Delete and save both act on the pager's current page, which currentUri finds.
 */
package com.bririvia.wutopon.widget;

import android.net.Uri;
import android.view.View;

import com.bririvia.wutopon.org.R;

/**
 * Back closes the gallery; delete removes the current image (telling the delete listener) and
 * closes when none is left; save copies the current image into the public Pictures folder
 * (GallerySaveTask).
 */
class GalleryClickListener implements View.OnClickListener {

    final GalleryDialog dialog;

    GalleryClickListener(GalleryDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_layout_left_button: {
                dialog.dismiss();
                break;
            }
            case R.id.title_layout_right_promptTV: {
                Uri current = currentUri();
                if (current == null) {
                    break;
                }
                if (dialog.mDeleteListener != null) {
                    dialog.mDeleteListener.onDeleteImage(current);
                }
                dialog.mImageUris.remove(current);
                // Deleting the last image leaves nothing to show, so the dialog closes. Otherwise
                // the pages are redrawn and the count is redone: deleting one of three shows n/2.
                if (dialog.mImageUris.isEmpty()) {
                    dialog.dismiss();
                } else {
                    dialog.mAdapter.notifyDataSetChanged();
                    dialog.showPageNumber();
                }
                break;
            }
            case R.id.gallery_dialog_save: {
                Uri current = currentUri();
                // A Uri with no path is skipped, since the task's constructor builds a File from
                // that path.
                if (current != null && current.getPath() != null) {
                    new GallerySaveTask(dialog, current).execute();
                }
                break;
            }
            default: {
                break;
            }
        }
    }

    private Uri currentUri() {
        int index = dialog.mViewPager.getCurrentItem();
        // An empty list, or an index past the list's end, yields null, so delete and save do
        // nothing.
        if (index < 0 || index >= dialog.mImageUris.size()) {
            return null;
        }
        return dialog.mImageUris.get(index);
    }
}
