/*
 * Binds each signed-in SignInfo to a single TextView row that shows the name. The context and
 * callInfo given at construction are kept as package-visible fields, and each row's listener gets
 * the adapter itself.
 */
package com.bririvia.organization.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bririvia.Model.CallInfo;
import com.bririvia.Model.SignInfo;
import com.bririvia.wutopon.org.R;
import com.bririvia.wutopon.widget.recyclerView.BaseRecyclerAdapter;
import com.bririvia.wutopon.widget.recyclerView.ViewHolder;

import java.util.List;

/**
 * 已签到学生的名字条；点一名学生打开这次点名的详情。
 */
public class RollSignAdapter extends BaseRecyclerAdapter {
    private LayoutInflater inflater;
    final Context context;
    private List<SignInfo> users;
    final CallInfo callInfo;

    public RollSignAdapter(Context context, List<SignInfo> users, CallInfo callInfo, View header, View footer) {
        super(header, footer);
        this.context = context;
        this.users = users;
        this.callInfo = callInfo;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    protected int getCount() {
        return users != null ? users.size() : 0;
    }

    @Override
    protected void getView(ViewHolder holder, int position) {
        if (holder == null) return;
        ((TextView) holder.itemView).setText(users.get(position).user_name);
        // A listener is made on each bind with the adapter rather than the row's student, so every
        // row's tap carries the same call.
        holder.itemView.setOnClickListener(new SignedItemClickListener(this));
    }

    @Override
    protected ViewHolder getViewHolder(ViewGroup container, int type) {
        return new ViewHolder(inflater.inflate(R.layout.org_roll_sign_item, container, false));
    }
}
