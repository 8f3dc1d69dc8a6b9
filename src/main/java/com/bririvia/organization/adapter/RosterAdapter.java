package com.bririvia.organization.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bririvia.Model.Roster;
import com.bririvia.Model.RosterCountList;
import com.bririvia.wutopon.org.R;
import com.bririvia.wutopon.widget.recyclerView.BaseRecyclerAdapter;
import com.bririvia.wutopon.widget.recyclerView.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 花名册列表（带头部入口），可按关键字过滤。Each entry year gets a title with its count on its first
 * row; a row tap opens the student for editing.
 */
public class RosterAdapter extends BaseRecyclerAdapter {

    private Activity activity;
    private LayoutInflater inflater;
    /**
     * The caller's list, held by reference; only the students that match the keyword are shown.
     */
    private List<Roster> rosters;
    private List<Roster> shownRosters = new ArrayList<Roster>();

    public RosterAdapter(Activity activity, List<Roster> rosters, View header, View footer) {
        super(header, footer);
        this.activity = activity;
        this.rosters = rosters;
        inflater = LayoutInflater.from(activity);
    }

    /**
     * Shows only the rosters that match the keyword; an empty keyword shows them all. The shown
     * ones are grouped by year again, so the titles count what is shown.
     */
    public void filter(String keyword) {
        shownRosters.clear();
        for (Roster roster : rosters) {
            if (TextUtils.isEmpty(keyword) || (roster.user_name != null && roster.user_name.contains(keyword))) {
                shownRosters.add(roster);
            }
        }
        new RosterCountList().getRosterList(shownRosters);
        notifyDataSetChanged();
    }

    @Override
    protected int getCount() {
        return shownRosters.size();
    }

    @Override
    protected void getView(ViewHolder holder, int position) {
        RosterViewHolder viewHolder = (RosterViewHolder) holder;
        Roster roster = shownRosters.get(position);
        viewHolder.yearTv.setVisibility(roster.hasShow ? View.VISIBLE : View.GONE);
        viewHolder.yearTv.setText(roster.year + "级（" + roster.count + "人）");
        viewHolder.nameTv.setText(roster.user_name);
        viewHolder.describeTv.setText(roster.getSexName() + "  " + (roster.grade == null ? "" : roster.grade));
        viewHolder.typeTv.setText(roster.getTgTypeName() + roster.getTagName());
        viewHolder.itemLayout.setOnClickListener(new RosterItemClickListener(activity, roster));
    }

    @Override
    protected ViewHolder getViewHolder(ViewGroup container, int type) {
        return new RosterViewHolder(inflater.inflate(R.layout.org_roster_list_item, container, false));
    }

    private static class RosterViewHolder extends ViewHolder {
        TextView yearTv;
        View itemLayout;
        TextView nameTv;
        TextView describeTv;
        TextView typeTv;

        RosterViewHolder(View v) {
            super(v);
            yearTv = (TextView) v.findViewById(R.id.org_roster_list_item_year_tv);
            itemLayout = v.findViewById(R.id.org_roster_list_item_layout);
            nameTv = (TextView) v.findViewById(R.id.org_roster_list_item_name_tv);
            describeTv = (TextView) v.findViewById(R.id.org_roster_list_item_describe_tv);
            typeTv = (TextView) v.findViewById(R.id.org_roster_list_item_type_tv);
        }
    }
}
