/*
 * Grade picker grid: each cell shows a grade label. Tapping a cell puts the label on the year
 * button, hides the grid, sets the activity's keyword filter and reloads the overdue list from its
 * first page.
 */
package com.bririvia.organization.overduecost.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bririvia.wutopon.widget.recyclerView.BaseRecyclerAdapter;
import com.bririvia.wutopon.widget.recyclerView.ViewHolder;

import java.util.List;

/**
 * 年级选择网格：选中一个年级后按年级过滤逾期名单，第一项（全部年级）不过滤。
 */
class YearGridAdapter extends BaseRecyclerAdapter implements View.OnClickListener {

    final OverdueActivity activity;
    final int layoutRes;
    final List<String> years;

    YearGridAdapter(OverdueActivity activity, int layoutRes, List<String> years, View header, View footer) {
        super(header, footer);
        this.activity = activity;
        this.layoutRes = layoutRes;
        this.years = years;
    }

    @Override
    protected int getCount() {
        return years.size();
    }

    @Override
    protected void getView(ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(years.get(position));
        // One listener serves every cell, because onClick reads the label from the tapped view
        // rather than from a position.
        holder.itemView.setOnClickListener(this);
    }

    @Override
    protected ViewHolder getViewHolder(ViewGroup container, int type) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(layoutRes, container, false));
    }

    @Override
    public void onClick(View v) {
        String label = ((TextView) v).getText().toString();
        activity.yearBtn.setText(label);
        activity.gridView.setVisibility(View.GONE);
        // indexOf finds the first match, so the label at index 0, or any later duplicate of it,
        // clears the keyword; any other label, such as one at index 2, becomes the keyword.
        activity.keyword = years.indexOf(label) == 0 ? "" : label;
        // The refresh does not show progress itself, so it is shown here for the reload.
        activity.showProgress();
        activity.refreshListener.onRefresh();
    }
}
