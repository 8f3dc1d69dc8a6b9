package com.bririvia.wutopon.util;

import android.content.Context;
import android.widget.ImageView;

/**
 * The image loader of com.bririvia.wutopon.image under the name the organization screens use;
 * loadImage is load.
 */
public class ImageLoader extends com.bririvia.wutopon.image.ImageLoader {

    public static void loadImage(Context context, String url, ImageView imageView, int loadingRes,
                                 int errorRes) {
        load(context, url, imageView, loadingRes, errorRes);
    }
}
