package com.android.appcommonlib.widget.RecyclerView.layoutmanager;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * Replacement for the maker's utility library (not served): a plain GridLayoutManager.
 */
public class CommonGridLayoutManager extends GridLayoutManager {

    public CommonGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }
}
