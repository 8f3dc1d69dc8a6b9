package com.bririvia.organization.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bririvia.Model.Roster;
import com.bririvia.wutopon.widget.recyclerView.BaseRecyclerAdapter;
import com.bririvia.wutopon.widget.recyclerView.ViewHolder;

import java.util.List;

/**
 * 花名册列表（带头部入口），可按关键字过滤。PENDING(roster)
 */
public class RosterAdapter extends BaseRecyclerAdapter {

    public RosterAdapter(Activity activity, List<Roster> rosters, View header, View footer) {
        super(header, footer);
    }

    /**
     * Shows only the rosters that match the keyword; an empty keyword shows them all.
     */
    public void filter(String keyword) {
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
