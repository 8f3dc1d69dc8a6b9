/*
 * Fills imagePaths from the external media store and starts selectedPaths from the paths passed
 * in. PhotoAlbumAdapter draws the grid from these two lists, and PhotoAlbumClickListener changes
 * selectedPaths on each tap and returns it on completion. Both helpers read these fields directly,
 * so the lists are filled before the adapter is set.
 */
package com.bririvia.wutopon.pictureAlbum;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.GridView;

import com.bririvia.wutopon.Activity.BaseActivity;
import com.bririvia.wutopon.org.R;

import java.util.ArrayList;

/**
 * 应用内相册：设备上的图片，可多选，已选的（exist_image_urls）先标出；完成时把所选路径按选取的
 * 先后放在 IMAGE_URLS 里返回。
 */
public class PhotoAlbumActivity extends BaseActivity {

    public static final String IMAGE_URLS = "image_urls";

    final ArrayList<String> imagePaths = new ArrayList<>();
    /**
     * Kept as a list so the result follows tap order; a path appears at most once, because a
     * second tap removes it.
     */
    ArrayList<String> selectedPaths;
    PhotoAlbumAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.photo_album_layout);
        selectedPaths = getIntent().getStringArrayListExtra("exist_image_urls");
        // Without the extra, nothing starts out chosen.
        if (selectedPaths == null) {
            selectedPaths = new ArrayList<>();
        }
        // The newest images first.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC");
        // A null cursor leaves the grid empty.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // Column 0 is the only column requested, DATA; ImageLoader loads a value that
                // begins with a slash as a file.
                imagePaths.add(cursor.getString(0));
            }
            cursor.close();
        }
        adapter = new PhotoAlbumAdapter(this);
        GridView gridView = (GridView) findViewById(R.id.photo_album_grid);
        gridView.setAdapter(adapter);
        PhotoAlbumClickListener listener = new PhotoAlbumClickListener(this);
        gridView.setOnItemClickListener(listener);
        findViewById(R.id.title_left_arrow).setOnClickListener(listener);
        findViewById(R.id.title_complete_btn).setOnClickListener(listener);
    }
}
