package com.bririvia.organization.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bririvia.Model.CallInfo;
import com.bririvia.Model.SignInfo;
import com.bririvia.wutopon.widget.recyclerView.BaseRecyclerAdapter;
import com.bririvia.wutopon.widget.recyclerView.ViewHolder;

import java.util.List;

/**
 * 已签到学生的头像条。PENDING(roll)
 */
public class RollSignAdapter extends BaseRecyclerAdapter {

    public RollSignAdapter(Context context, List<SignInfo> users, CallInfo callInfo, View header, View footer) {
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
