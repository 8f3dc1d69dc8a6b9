/*
 * Every touch goes to both a pinch detector and a tap detector, which share one
 * ZoomGestureListener that calls zoom. zoom keeps the absolute scale in scale and applies it
 * through a matrix, using FIT_CENTER at scale 1 and MATRIX above it.
 */
package com.bririvia.wutopon.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * 可双指缩放的图片（图片浏览对话框的一页）：双指缩放，双击放大一倍或还原；缩放在原大小与四倍之间。
 */
public class ZoomImageView extends ImageView {

    static final float MAX_SCALE = 4f;

    /** The scale against the fitted picture; 1 shows it fitted. */
    float scale = 1f;
    private final Matrix zoomMatrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public ZoomImageView(Context context) {
        super(context);
        setScaleType(ScaleType.FIT_CENTER);
        ZoomGestureListener listener = new ZoomGestureListener(this);
        scaleDetector = new ScaleGestureDetector(context, listener);
        gestureDetector = new GestureDetector(context, listener);
    }

    /** Scales the picture by factor about the point (x, y), kept between 1 and MAX_SCALE. */
    void zoom(float factor, float x, float y) {
        float target = Math.max(1f, Math.min(scale * factor, MAX_SCALE));
        // Reaching 1 drops the matrix and goes back to the fitted view. A double tap on a zoomed
        // picture sends factor 0, which is clamped up to 1.
        if (target == 1f) {
            scale = 1f;
            setScaleType(ScaleType.FIT_CENTER);
            return;
        }
        if (scale == 1f) {
            // start from the fitted picture
            zoomMatrix.set(getImageMatrix());
            setScaleType(ScaleType.MATRIX);
        }
        // The matrix already holds the old scale, so only the ratio is posted: at 2, a pinch of 3
        // clamps to 4 and posts 2.
        zoomMatrix.postScale(target / scale, target / scale, x, y);
        scale = target;
        setImageMatrix(zoomMatrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // Consuming every event keeps the following move and up events coming to both detectors.
        return true;
    }
}
