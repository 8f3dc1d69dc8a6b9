package com.android.appcommonlib.widget.RecyclerView.layoutmanager;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * Replacement for the maker's utility library (not served): a plain LinearLayoutManager.
 */
public class CommonLinearLayoutManager extends LinearLayoutManager {

    public CommonLinearLayoutManager(Context context) {
        super(context);
    }
}
