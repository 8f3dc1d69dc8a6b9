package com.bririvia.organization.adapter;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import com.bririvia.Model.Roster;
import com.bririvia.wutopon.widget.recyclerView.BaseRecyclerAdapter;
import com.bririvia.wutopon.widget.recyclerView.ViewHolder;

import java.util.List;

/**
 * 某托管类型的学生网格（五列）。PENDING(roster)
 */
public class RosterTypeDetailsAdapter extends BaseRecyclerAdapter {

    public RosterTypeDetailsAdapter(Activity activity, List<Roster> rosters, View header, View footer) {
        super(header, footer);
    }

    /**
     * How many of the grid's five columns each item takes.
     */
    public GridLayoutManager.SpanSizeLookup getSpanSizeLookup() {
        return new GridLayoutManager.DefaultSpanSizeLookup();
    }

    @Override
    protected int getCount() {
        return 0;
    }

    @Override
    protected void getView(ViewHolder holder, int position) {
    }

    @Override
    protected ViewHolder getViewHolder(ViewGroup container, int type) {
        return null;
    }
}
