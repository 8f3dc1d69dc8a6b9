package com.bririvia.organization.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bririvia.Model.Roster;
import com.bririvia.wutopon.widget.recyclerView.BaseRecyclerAdapter;
import com.bririvia.wutopon.widget.recyclerView.ViewHolder;

import java.util.List;

/**
 * 离校学生列表，编辑模式下可把学生改回在托。PENDING(roster)
 */
public class LeaveRosterAdapter extends BaseRecyclerAdapter {

    public LeaveRosterAdapter(Activity activity, List<Roster> rosters, View header, View footer) {
        super(header, footer);
    }

    public boolean isEditMode() {
        return false;
    }

    public void setEditMode(boolean editMode) {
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
