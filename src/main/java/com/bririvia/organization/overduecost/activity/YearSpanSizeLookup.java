package com.bririvia.organization.overduecost.activity;

import android.support.v7.widget.GridLayoutManager;

/**
 * Every grade takes one cell of the grid.
 */
class YearSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    final OverdueActivity activity;

    YearSpanSizeLookup(OverdueActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getSpanSize(int position) {
        return 1;
    }
}
