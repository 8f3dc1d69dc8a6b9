/*
 * Binds each SignInfo in the caller's list to a row with the student's name, a grade and class
 * line, and a sign button. All the buttons share signListener and hold their row position as an
 * Integer tag, so the listener can find the student in the list by that index.
 */
package com.bririvia.organization.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bririvia.Model.SignInfo;
import com.bririvia.Model.YearBean;
import com.bririvia.wutopon.org.R;
import com.bririvia.wutopon.widget.recyclerView.BaseRecyclerAdapter;
import com.bririvia.wutopon.widget.recyclerView.ViewHolder;

import java.util.List;

/**
 * 待签到的学生。签到按钮的 tag 是该行在列表中的位置，点击交给 signListener；点名已结束（callStatus 为
 * false）时不显示签到按钮。
 */
public class RollNoSignAdapter extends BaseRecyclerAdapter {
    private LayoutInflater inflater;
    private Context context;
    private List<SignInfo> users;
    private View.OnClickListener signListener;
    /**
     * Fixed at construction; showing or hiding the buttons later needs a new adapter.
     */
    private boolean callStatus;

    public RollNoSignAdapter(Context context, List<SignInfo> users, View header, View footer, View.OnClickListener signListener, boolean callStatus) {
        super(header, footer);
        this.context = context;
        this.users = users;
        this.signListener = signListener;
        this.callStatus = callStatus;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    protected int getCount() {
        return users != null ? users.size() : 0;
    }

    @Override
    protected void getView(ViewHolder holder, int position) {
        // Holders that are not a NoSignViewHolder are left untouched.
        if (holder == null || !(holder instanceof NoSignViewHolder)) return;
        NoSignViewHolder viewHolder = (NoSignViewHolder) holder;
        SignInfo signInfo = users.get(position);
        viewHolder.nameTv.setText(signInfo.user_name);
        // The grade comes from the entry year through YearBean. Example: a student with no class
        // name gets the default class string after the grade.
        viewHolder.classTv.setText(YearBean.getInstance().getYearToGrade(signInfo.year)
                + (!TextUtils.isEmpty(signInfo.class_name) ? signInfo.class_name : context.getString(R.string.roster_default_class_str)));
        // Set on every bind, so a recycled row carries its current position.
        viewHolder.signBtn.setTag(position);
        viewHolder.signBtn.setOnClickListener(signListener);
        viewHolder.signBtn.setVisibility(callStatus ? View.VISIBLE : View.GONE);
    }

    @Override
    protected ViewHolder getViewHolder(ViewGroup container, int type) {
        View v = inflater.inflate(R.layout.org_roll_no_sign_item, container, false);
        return new NoSignViewHolder(v);
    }

    private class NoSignViewHolder extends ViewHolder {
        TextView nameTv;
        TextView classTv;
        TextView signBtn;

        public NoSignViewHolder(View v) {
            super(v);
            nameTv = (TextView) v.findViewById(R.id.org_roll_no_sign_item_name_tv);
            classTv = (TextView) v.findViewById(R.id.org_roll_no_sign_item_class_tv);
            signBtn = (TextView) v.findViewById(R.id.org_roll_no_sign_item_sign_btn);
        }
    }
}
