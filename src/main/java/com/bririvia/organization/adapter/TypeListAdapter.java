package com.bririvia.organization.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bririvia.Model.TypeInfo;
import com.bririvia.wutopon.widget.recyclerView.BaseRecyclerAdapter;
import com.bririvia.wutopon.widget.recyclerView.ViewHolder;

import java.util.List;

/**
 * 托管类型列表，点击查看该类型的学生。PENDING(roster)
 */
public class TypeListAdapter extends BaseRecyclerAdapter {

    public TypeListAdapter(Activity activity, List<TypeInfo> types, View header, View footer) {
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
