package com.bririvia.organization.activity.company;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bririvia.wutopon.widget.recyclerView.BaseRecyclerAdapter;
import com.bririvia.wutopon.widget.recyclerView.ViewHolder;

import java.util.List;

/**
 * 可切换的机构列表。PENDING(org)
 */
public class OrgListAdapter extends BaseRecyclerAdapter {

    public OrgListAdapter(Context context, int itemLayoutRes, List<?> orgs, View header, View footer) {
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
