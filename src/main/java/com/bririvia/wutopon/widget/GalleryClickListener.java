package com.bririvia.wutopon.widget;

import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import com.bririvia.wutopon.org.R;

import java.io.File;

/**
 * Back closes the gallery; delete removes the current image (telling the delete listener) and
 * closes when none is left; save copies the current image into the public Pictures folder.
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
                if (current == null || current.getPath() == null) {
                    break;
                }
                File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                String dst = new File(dir, new File(current.getPath()).getName()).getPath();
                // Only a local file can be copied; CopySdcardFile returns -1 for anything else.
                if (dialog.CopySdcardFile(current.getPath(), dst) == 0) {
                    GalleryDialog.notifyImageLibraryUpdate(dialog.getContext(), dst);
                } else {
                    Toast.makeText(dialog.getContext(), "保存图片失败", Toast.LENGTH_SHORT).show();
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
        if (index < 0 || index >= dialog.mImageUris.size()) {
            return null;
        }
        return dialog.mImageUris.get(index);
    }
}
