package com.bririvia.organization.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bririvia.Model.UserInfo;
import com.bririvia.listener.ParentRemoveListener;
import com.bririvia.wutopon.widget.recyclerView.BaseRecyclerAdapter;
import com.bririvia.wutopon.widget.recyclerView.ViewHolder;

import java.util.List;

/**
 * 学生的家长列表，可移除家长。PENDING(rosterform)
 */
public class ParentListAdapter extends BaseRecyclerAdapter {

    public ParentListAdapter(Activity activity, List<UserInfo> parents, View header, View footer, ParentRemoveListener listener) {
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
