package com.bririvia.organization.adapter;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bririvia.Model.Roster;
import com.bririvia.wutopon.widget.recyclerView.BaseRecyclerAdapter;
import com.bririvia.wutopon.widget.recyclerView.ViewHolder;

import java.util.List;

/**
 * 某托管类型的学生网格（五列）。The rosters come grouped by RosterCountList: a title with the year and
 * its count goes before each group's first student (hasShow) and takes the whole row.
 */
public class RosterTypeDetailsAdapter extends BaseRecyclerAdapter {

    private static final int TYPE_YEAR = 17;

    private LayoutInflater inflater;
    private List<Roster> rosters;

    public RosterTypeDetailsAdapter(Activity activity, List<Roster> rosters, View header, View footer) {
        super(header, footer);
        inflater = LayoutInflater.from(activity);
        this.rosters = rosters;
    }

    /**
     * How many of the grid's five columns each item takes: a year title all five, a student one.
     */
    public GridLayoutManager.SpanSizeLookup getSpanSizeLookup() {
        return new YearSpanSizeLookup();
    }

    /**
     * The index in rosters of the student at this position, or -1 where a year title is.
     */
    private int rosterIndex(int position) {
        int p = 0;
        for (int i = 0; i < rosters.size(); i++) {
            if (rosters.get(i).hasShow && p++ == position) return -1;
            if (p++ == position) return i;
        }
        return -1;
    }

    @Override
    protected int getCount() {
        int count = rosters.size();
        for (Roster roster : rosters) {
            if (roster.hasShow) count++;
        }
        return count;
    }

    @Override
    protected int getItemType(int position) {
        return rosterIndex(position) == -1 ? TYPE_YEAR : TYPE_BASE;
    }

    @Override
    protected void getView(ViewHolder holder, int position) {
        int index = rosterIndex(position);
        if (index == -1) {
            // A title's group starts with the student right after it.
            Roster first = rosters.get(rosterIndex(position + 1));
            ((TextView) holder.itemView).setText(first.year + "级（" + first.count + "人）");
        } else {
            ((TextView) holder.itemView).setText(rosters.get(index).user_name);
        }
    }

    @Override
    protected ViewHolder getViewHolder(ViewGroup container, int type) {
        return new ViewHolder(inflater.inflate(android.R.layout.simple_list_item_1, container, false));
    }

    private class YearSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
        @Override
        public int getSpanSize(int position) {
            return getItemType(position) == TYPE_YEAR ? 5 : 1;
        }
    }
}
