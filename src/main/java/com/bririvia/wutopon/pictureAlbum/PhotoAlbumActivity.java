package com.bririvia.wutopon.pictureAlbum;

import com.bririvia.wutopon.Activity.BaseActivity;

/**
 * 应用内相册：多选图片，已选的（exist_image_urls）先标出。PENDING(rosterform)
 */
public class PhotoAlbumActivity extends BaseActivity {
}
