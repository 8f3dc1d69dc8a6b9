package com.bririvia.wutopon.widget;

import android.content.Context;
import android.widget.ImageView;

/**
 * 可双指缩放的图片（图片浏览对话框的一页）。PENDING(feed)
 */
public class ZoomImageView extends ImageView {

    public ZoomImageView(Context context) {
        super(context);
    }
}
