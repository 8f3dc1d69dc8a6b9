/*
 * Shows each roster in the caller's list as a checkable row named after the student, checked or
 * not according to Roster.hasCheck.
 */
package com.bririvia.organization.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import com.bririvia.Model.Roster;
import com.bririvia.listener.RosterListener;
import com.bririvia.wutopon.widget.recyclerView.BaseRecyclerAdapter;
import com.bririvia.wutopon.widget.recyclerView.ViewHolder;

import java.util.List;

/**
 * Students to choose from: a tap checks or unchecks one (Roster.hasCheck) and tells the listener.
 */
public class LeaveChoiceAdapter extends BaseRecyclerAdapter {

    private LayoutInflater inflater;
    private List<Roster> rosters;
    private RosterListener listener;

    public LeaveChoiceAdapter(Activity activity, List<Roster> rosters, RosterListener listener) {
        super(null, null);
        inflater = LayoutInflater.from(activity);
        this.rosters = rosters;
        this.listener = listener;
    }

    @Override
    protected int getCount() {
        return rosters.size();
    }

    @Override
    protected void getView(ViewHolder holder, int position) {
        Roster roster = rosters.get(position);
        // The row itself is the CheckedTextView, because simple_list_item_multiple_choice has one
        // as its root view.
        CheckedTextView checkView = (CheckedTextView) holder.itemView;
        checkView.setText(roster.user_name);
        checkView.setChecked(roster.hasCheck);
        // A new listener is made on each bind, so a recycled row always acts on the roster now
        // shown in it and not on an earlier one.
        checkView.setOnClickListener(new RosterCheckClickListener(listener, roster));
    }

    @Override
    protected ViewHolder getViewHolder(ViewGroup container, int type) {
        return new ViewHolder(inflater.inflate(android.R.layout.simple_list_item_multiple_choice, container, false));
    }
}
