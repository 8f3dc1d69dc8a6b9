/*
 * Shows one row per care type, using the type's name as the row text. Each bind attaches a new
 * TypeItemClickListener that holds that row's TypeInfo, so tapping a row opens that type's
 * students.
 */
package com.bririvia.organization.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bririvia.Model.TypeInfo;
import com.bririvia.wutopon.widget.recyclerView.BaseRecyclerAdapter;
import com.bririvia.wutopon.widget.recyclerView.ViewHolder;

import java.util.List;

/**
 * 托管类型列表，点击查看该类型的学生。
 */
public class TypeListAdapter extends BaseRecyclerAdapter {

    private Activity activity;
    private List<TypeInfo> types;

    public TypeListAdapter(Activity activity, List<TypeInfo> types, View header, View footer) {
        super(header, footer);
        this.activity = activity;
        this.types = types;
    }

    @Override
    protected int getCount() {
        return types.size();
    }

    @Override
    protected void getView(ViewHolder holder, int position) {
        // The TypeInfo is looked up by position on each bind, so a recycled row always shows and
        // opens the type now at that position.
        TypeInfo typeInfo = types.get(position);
        ((TextView) holder.itemView).setText(typeInfo.name);
        holder.itemView.setOnClickListener(new TypeItemClickListener(activity, typeInfo));
    }

    @Override
    protected ViewHolder getViewHolder(ViewGroup container, int type) {
        // simple_list_item_1 is itself a TextView, which lets getView cast itemView directly.
        return new ViewHolder(LayoutInflater.from(activity)
                .inflate(android.R.layout.simple_list_item_1, container, false));
    }
}
