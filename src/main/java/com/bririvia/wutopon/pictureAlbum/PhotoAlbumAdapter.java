/*
 * Backs the album grid by reading the activity's lists on every call, so a notifyDataSetChanged
 * after a tap redraws the cells with the current selection.
 */
package com.bririvia.wutopon.pictureAlbum;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bririvia.wutopon.image.ImageLoader;
import com.bririvia.wutopon.org.R;

/**
 * The album's images, a chosen one marked.
 */
class PhotoAlbumAdapter extends BaseAdapter {
    final PhotoAlbumActivity activity;

    PhotoAlbumAdapter(PhotoAlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.imagePaths.size();
    }

    @Override
    public Object getItem(int position) {
        return activity.imagePaths.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Recycled cells are reused; a new cell is inflated without a parent.
            convertView = View.inflate(activity, R.layout.photo_album_item, null);
        }
        String path = activity.imagePaths.get(position);
        // Picasso cancels the earlier request on a reused ImageView, so a recycled cell does not
        // end up showing an older image.
        ImageLoader.load(activity, path, (ImageView) convertView.findViewById(R.id.photo_album_item_iv),
                R.drawable.load_photo, R.drawable.empty_photo);
        // The check mark matches by exact path string, so a path passed in as exist_image_urls
        // shows as checked only if it equals the media store's DATA value.
        convertView.findViewById(R.id.photo_album_item_check).setVisibility(
                activity.selectedPaths.contains(path) ? View.VISIBLE : View.GONE);
        return convertView;
    }
}
