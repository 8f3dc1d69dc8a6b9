/*
 * Binds roster applications to rows, one row per entry in rosters, showing the child's name, a
 * line listing the parents and a pass or pending label. Each row's click listener reads activity,
 * fragment and rosters straight from this adapter, which is why these fields are package-private
 * rather than private.
 */
package com.bririvia.organization.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bririvia.Model.Roster;
import com.bririvia.Model.UserInfo;
import com.bririvia.organization.home.RosterListFragment;
import com.bririvia.wutopon.Activity.BaseActivity;
import com.bririvia.wutopon.org.R;
import com.bririvia.wutopon.widget.recyclerView.BaseRecyclerAdapter;
import com.bririvia.wutopon.widget.recyclerView.ViewHolder;

import java.util.List;

/**
 * 入学申请列表，点击进入审核。A row shows the child, the parents and the state (2 = approved).
 */
public class RosterListAdapter extends BaseRecyclerAdapter {

    /**
     * Read by RosterAuditClickListener as the context for opening the audit screen.
     */
    final BaseActivity activity;
    /**
     * Receives the pending position when a row is tapped.
     */
    final RosterListFragment fragment;
    final List<Roster> rosters;
    private LayoutInflater inflater;

    public RosterListAdapter(BaseActivity activity, RosterListFragment fragment, List<Roster> rosters, View header, View footer) {
        super(header, footer);
        this.activity = activity;
        this.fragment = fragment;
        this.rosters = rosters;
        inflater = LayoutInflater.from(activity);
    }

    @Override
    protected int getCount() {
        return rosters.size();
    }

    @Override
    protected void getView(ViewHolder holder, int position) {
        Roster roster = rosters.get(position);
        // This list shows no year, so the year field is hidden on every bind.
        holder.itemView.findViewById(R.id.org_roster_list_item_year_tv).setVisibility(View.GONE);
        ((TextView) holder.itemView.findViewById(R.id.org_roster_list_item_name_tv)).setText(roster.user_name);
        // Built as "type：name phone " for each parent, so two parents give two such segments, each
        // ending in a space; a null parent list leaves the line empty.
        String parents = "";
        if (roster.parent != null) {
            for (UserInfo parent : roster.parent) {
                parents += parent.parent_type + "：" + parent.user_name + " " + parent.user_phone + " ";
            }
        }
        ((TextView) holder.itemView.findViewById(R.id.org_roster_list_item_describe_tv)).setText(parents);
        ((TextView) holder.itemView.findViewById(R.id.org_roster_list_item_type_tv)).setText(
                roster.state == 2 ? R.string.apply_state_pass_str : R.string.apply_state_pending_str);
        // The listener keeps the bound position, so the fragment learns which row was opened for
        // audit.
        holder.itemView.setOnClickListener(new RosterAuditClickListener(this, position));
    }

    @Override
    protected ViewHolder getViewHolder(ViewGroup container, int type) {
        // Inflated with the container for layout parameters but not attached, because RecyclerView
        // attaches the row itself.
        return new ViewHolder(inflater.inflate(R.layout.org_roster_list_item, container, false));
    }
}
