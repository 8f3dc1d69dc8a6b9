/*
 * Binds the parents in the caller's list to rows with name, relation, phone and a remove control,
 * and passes the header and footer views on to the base adapter. Each remove tap goes to a
 * ParentRemoveClickListener that holds the row's position and calls removeParent on the listener
 * given here.
 */
package com.bririvia.organization.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bririvia.Model.UserInfo;
import com.bririvia.listener.ParentRemoveListener;
import com.bririvia.wutopon.org.R;
import com.bririvia.wutopon.widget.recyclerView.BaseRecyclerAdapter;
import com.bririvia.wutopon.widget.recyclerView.ViewHolder;

import java.util.List;

/**
 * 学生的家长列表，可移除家长。The list is the caller's; it notifies after changing it.
 */
public class ParentListAdapter extends BaseRecyclerAdapter {
    private Activity activity;
    private List<UserInfo> parents;
    /**
     * Package-visible so that ParentRemoveClickListener can reach it through the adapter.
     */
    final ParentRemoveListener listener;

    public ParentListAdapter(Activity activity, List<UserInfo> parents, View header, View footer, ParentRemoveListener listener) {
        super(header, footer);
        this.activity = activity;
        this.parents = parents;
        this.listener = listener;
    }

    @Override
    protected int getCount() {
        // A null list counts as empty.
        return parents != null ? parents.size() : 0;
    }

    @Override
    protected void getView(ViewHolder holder, int position) {
        ParentViewHolder viewHolder = (ParentViewHolder) holder;
        UserInfo parent = parents.get(position);
        viewHolder.nameTv.setText(parent.user_name);
        viewHolder.typeTv.setText(parent.parent_type);
        viewHolder.phoneTv.setText(parent.user_phone);
        // The position is fixed at bind time. Once the caller removes a parent and notifies, the
        // rows are bound again and get their new positions.
        viewHolder.removeTv.setOnClickListener(new ParentRemoveClickListener(this, position));
    }

    @Override
    protected ViewHolder getViewHolder(ViewGroup container, int type) {
        // Every view holder made here is a ParentViewHolder, which the cast in getView relies on.
        return new ParentViewHolder(activity.getLayoutInflater()
                .inflate(R.layout.org_roster_add_parent_item, container, false));
    }

    private class ParentViewHolder extends ViewHolder {
        TextView nameTv;
        TextView typeTv;
        TextView phoneTv;
        TextView removeTv;

        ParentViewHolder(View v) {
            super(v);
            nameTv = (TextView) v.findViewById(R.id.org_roster_add_parent_item_name_tv);
            typeTv = (TextView) v.findViewById(R.id.org_roster_add_parent_item_type_tv);
            phoneTv = (TextView) v.findViewById(R.id.org_roster_add_parent_item_phone_tv);
            removeTv = (TextView) v.findViewById(R.id.org_roster_add_parent_item_remove_tv);
        }
    }
}
