/*
 * Binds each join request in the caller's list to a row with the teacher's name and phone and
 * either a state label or a pair of action buttons. The buttons get the listeners given at
 * construction and carry the ApplyTeacher as their tag, so the listeners can read which request
 * was tapped.
 */
package com.bririvia.organization.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bririvia.Model.ApplyTeacher;
import com.bririvia.wutopon.org.R;
import com.bririvia.wutopon.widget.recyclerView.BaseRecyclerAdapter;
import com.bririvia.wutopon.widget.recyclerView.ViewHolder;

import java.util.List;

/**
 * 老师的加入申请。A waiting one (state 1) shows 同意 and 拒绝, which carry it as their tag; a handled
 * one shows its state (2 accepted, 3 refused).
 */
public class ApplyTeacherAdapter extends BaseRecyclerAdapter {

    private LayoutInflater inflater;
    private List<ApplyTeacher> teachers;
    private View.OnClickListener agreeListener;
    private View.OnClickListener refuseListener;

    public ApplyTeacherAdapter(Activity activity, List<ApplyTeacher> teachers, View.OnClickListener agreeListener,
                               View.OnClickListener refuseListener) {
        super(null, null);
        inflater = LayoutInflater.from(activity);
        this.teachers = teachers;
        this.agreeListener = agreeListener;
        this.refuseListener = refuseListener;
    }

    @Override
    protected int getCount() {
        return teachers.size();
    }

    @Override
    protected void getView(ViewHolder holder, int position) {
        ApplyTeacher teacher = teachers.get(position);
        ((TextView) holder.itemView.findViewById(R.id.apply_teacher_item_name_tv)).setText(teacher.user.user_name + "  " + teacher.phone);
        TextView stateTv = (TextView) holder.itemView.findViewById(R.id.apply_teacher_item_state_tv);
        // For state 1 the label is hidden, so the text set on the next line does not show. Any
        // state other than 2 gets the refused text.
        stateTv.setVisibility(teacher.state == 1 ? View.GONE : View.VISIBLE);
        stateTv.setText(teacher.state == 2 ? R.string.apply_state_pass_str : R.string.apply_state_refuse_str);
        View agreeButton = holder.itemView.findViewById(R.id.apply_teacher_item_agree_btn);
        View refuseButton = holder.itemView.findViewById(R.id.apply_teacher_item_refuse_btn);
        agreeButton.setVisibility(teacher.state == 1 ? View.VISIBLE : View.GONE);
        // The refuse button copies the agree button's visibility, so both show or hide together.
        refuseButton.setVisibility(agreeButton.getVisibility());
        // Tags and listeners are set on every bind, because a recycled row would otherwise keep
        // the previous teacher.
        agreeButton.setTag(teacher);
        refuseButton.setTag(teacher);
        agreeButton.setOnClickListener(agreeListener);
        refuseButton.setOnClickListener(refuseListener);
    }

    @Override
    protected ViewHolder getViewHolder(ViewGroup container, int type) {
        return new ViewHolder(inflater.inflate(R.layout.apply_teacher_item, container, false));
    }
}
