/*
 * Edits the activity's selectedPaths in place and returns that same list when 完成 is tapped.
 */
package com.bririvia.wutopon.pictureAlbum;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.bririvia.wutopon.org.R;

/**
 * A tapped image is chosen, or unchosen when it was; 完成 returns the chosen paths, the back arrow
 * leaves without a result.
 */
class PhotoAlbumClickListener implements View.OnClickListener, AdapterView.OnItemClickListener {
    final PhotoAlbumActivity activity;

    PhotoAlbumClickListener(PhotoAlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String path = activity.imagePaths.get(position);
        // remove returns true only when the path was chosen, so one call both unselects the path
        // and picks the branch. For example, with [a, b], tapping a gives [b], and tapping a again
        // gives [b, a].
        if (!activity.selectedPaths.remove(path)) {
            activity.selectedPaths.add(path);
        }
        // Redraws every cell so the check marks match the list.
        activity.adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.title_complete_btn) {
            Intent data = new Intent();
            data.putStringArrayListExtra(PhotoAlbumActivity.IMAGE_URLS, activity.selectedPaths);
            activity.setResult(Activity.RESULT_OK, data);
        }
        // Any other view, the back arrow included, finishes without setResult, so the caller
        // receives RESULT_CANCELED.
        activity.finish();
    }
}
