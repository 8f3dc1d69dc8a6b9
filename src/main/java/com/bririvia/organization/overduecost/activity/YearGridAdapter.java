package com.bririvia.organization.overduecost.activity;

import android.view.View;
import android.view.ViewGroup;

import com.bririvia.wutopon.widget.recyclerView.BaseRecyclerAdapter;
import com.bririvia.wutopon.widget.recyclerView.ViewHolder;

import java.util.List;

/**
 * 年级选择网格：选中一个年级后按年级过滤逾期名单。PENDING(overdue)
 */
class YearGridAdapter extends BaseRecyclerAdapter {

    final OverdueActivity activity;

    YearGridAdapter(OverdueActivity activity, int layoutRes, List<String> years, View header, View footer) {
        super(header, footer);
        this.activity = activity;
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
