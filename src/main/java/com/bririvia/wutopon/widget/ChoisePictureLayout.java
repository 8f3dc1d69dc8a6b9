package com.bririvia.wutopon.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 选择图片的面板（拍照 / 相册 / 取消），由所在的 BasePictureActivity 取图。PENDING(rosterform)
 */
public class ChoisePictureLayout extends LinearLayout {

    public ChoisePictureLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
