/*
 * Binds the caller's roster list to rows of names, each with a back button whose visibility
 * follows editMode. setEditMode redraws every row, so switching modes shows or hides all the
 * buttons at once.
 */
package com.bririvia.organization.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bririvia.Model.Roster;
import com.bririvia.wutopon.org.R;
import com.bririvia.wutopon.widget.recyclerView.BaseRecyclerAdapter;
import com.bririvia.wutopon.widget.recyclerView.ViewHolder;

import java.util.List;

/**
 * 离校学生列表，编辑模式下可把学生改回在托。In edit mode each row shows a button that carries its
 * Roster as the view's tag and calls backListener.
 */
public class LeaveRosterAdapter extends BaseRecyclerAdapter {

    private LayoutInflater inflater;
    private List<Roster> rosters;
    private View.OnClickListener backListener;
    /**
     * This is false until setEditMode is called, so rows first show without the button.
     */
    private boolean editMode;

    public LeaveRosterAdapter(Activity activity, List<Roster> rosters, View.OnClickListener backListener) {
        super(null, null);
        inflater = LayoutInflater.from(activity);
        this.rosters = rosters;
        this.backListener = backListener;
    }

    public boolean isEditMode() {
        return editMode;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    @Override
    protected int getCount() {
        return rosters.size();
    }

    @Override
    protected void getView(ViewHolder holder, int position) {
        Roster roster = rosters.get(position);
        TextView nameTv = (TextView) holder.itemView.findViewById(R.id.org_roster_leave_item_name_tv);
        nameTv.setText(roster.user_name);
        View backButton = holder.itemView.findViewById(R.id.org_roster_leave_item_back_btn);
        // editMode is read on each bind, which is why setEditMode must call notifyDataSetChanged
        // for a change to show.
        backButton.setVisibility(editMode ? View.VISIBLE : View.GONE);
        // The tag is reset on each bind, so a recycled row hands backListener the roster it now
        // shows.
        backButton.setTag(roster);
        backButton.setOnClickListener(backListener);
    }

    @Override
    protected ViewHolder getViewHolder(ViewGroup container, int type) {
        return new ViewHolder(inflater.inflate(R.layout.org_roster_leave_item, container, false));
    }
}
