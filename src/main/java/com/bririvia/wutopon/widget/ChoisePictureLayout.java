/*
 * Inflates the three choice buttons into itself and gives all three one PictureChoiceClickListener
 * built with this layout.
 */
package com.bririvia.wutopon.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.bririvia.wutopon.org.R;

/**
 * 选择图片的面板（拍照 / 相册 / 取消），由所在的 BasePictureActivity 取图。
 */
public class ChoisePictureLayout extends LinearLayout {

    /**
     * This is the only constructor, the two-argument one used when inflating from XML, so the
     * panel is declared in a layout file.
     */
    public ChoisePictureLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflate(context, R.layout.choise_picture_layout, this);
        PictureChoiceClickListener listener = new PictureChoiceClickListener(this);
        findViewById(R.id.choise_picture_camera).setOnClickListener(listener);
        findViewById(R.id.choise_picture_album).setOnClickListener(listener);
        findViewById(R.id.choise_picture_cancel).setOnClickListener(listener);
    }
}
