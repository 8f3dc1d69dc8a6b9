package com.bririvia.organization.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bririvia.Model.SignInfo;
import com.bririvia.wutopon.widget.recyclerView.BaseRecyclerAdapter;
import com.bririvia.wutopon.widget.recyclerView.ViewHolder;

import java.util.List;

/**
 * 待签到的学生，点击签到。PENDING(roll)
 */
public class RollNoSignAdapter extends BaseRecyclerAdapter {

    public RollNoSignAdapter(Context context, List<SignInfo> users, View header, View footer, View.OnClickListener signListener, boolean callStatus) {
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
