/*
 * Clips the drawn image to a circle inside the view's bounds.
 */
package com.bririvia.wutopon.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆形头像：图片裁成视图中央的内切圆。
 */
public class CircleImageView extends ImageView {

    private final Path clipPath = new Path();

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Half the shorter side: in a 200 by 100 view the circle has radius 50, centred at (100,
        // 50).
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        // The path is reset on every draw, so a size change is picked up.
        clipPath.reset();
        clipPath.addCircle(getWidth() / 2f, getHeight() / 2f, radius, Path.Direction.CW);
        int saved = canvas.save();
        // The clip is undone by restoreToCount after the image is drawn.
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(saved);
    }
}
