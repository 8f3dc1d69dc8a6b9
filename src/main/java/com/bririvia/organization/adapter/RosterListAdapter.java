package com.bririvia.organization.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.bririvia.Model.Roster;
import com.bririvia.organization.home.RosterListFragment;
import com.bririvia.wutopon.Activity.BaseActivity;
import com.bririvia.wutopon.widget.recyclerView.BaseRecyclerAdapter;
import com.bririvia.wutopon.widget.recyclerView.ViewHolder;

import java.util.List;

/**
 * 入学申请列表，点击进入审核。PENDING(apply)
 */
public class RosterListAdapter extends BaseRecyclerAdapter {

    public RosterListAdapter(BaseActivity activity, RosterListFragment fragment, List<Roster> rosters, View header, View footer) {
        super(header, footer);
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
