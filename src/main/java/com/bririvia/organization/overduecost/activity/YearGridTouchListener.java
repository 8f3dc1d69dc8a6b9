/*
 * Touch listener on the grade grid that never consumes an event.
 */
package com.bririvia.organization.overduecost.activity;

import android.view.MotionEvent;
import android.view.View;

/**
 * 年级网格的触摸：只观察，网格自己处理点击。
 */
class YearGridTouchListener implements View.OnTouchListener {

    final OverdueActivity activity;

    YearGridTouchListener(OverdueActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false lets the touch pass on to the grid's normal handling.
        return false;
    }
}
