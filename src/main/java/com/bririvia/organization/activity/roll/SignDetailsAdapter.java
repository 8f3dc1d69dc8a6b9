/*
 * Reads activity.signInfoList and activity.currentType on every bind instead of keeping copies, so
 * the activity changes the data and calls refreshList. Each bind sets fresh listeners:
 * LateClickListener hands the 迟 view to lateListener, and SignItemClickListener hands the row's
 * position to deleteListener. groupName turns currentType into a class, sign-action or teacher
 * name, and that name decides where headers appear.
 */
package com.bririvia.organization.activity.roll;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bririvia.Model.SignInfo;
import com.bririvia.listener.IndexListener;
import com.bririvia.listener.ViewTextListener;
import com.bririvia.wutopon.org.R;
import com.bririvia.wutopon.widget.recyclerView.BaseRecyclerAdapter;
import com.bririvia.wutopon.widget.recyclerView.ViewHolder;

/**
 * The signed students of the details screen, in the order the server grouped them; the group's
 * name shows above the first student of each group. 迟 marks a sign late, a tap on the row offers
 * its deletion.
 */
class SignDetailsAdapter extends BaseRecyclerAdapter {
    private LayoutInflater inflater;
    final OrgRollDetailsActivity activity;
    final ViewTextListener lateListener;
    final IndexListener deleteListener;

    SignDetailsAdapter(OrgRollDetailsActivity activity, ViewTextListener lateListener, IndexListener deleteListener) {
        super(null, null);
        this.activity = activity;
        this.lateListener = lateListener;
        this.deleteListener = deleteListener;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    protected int getCount() {
        return activity.signInfoList.size();
    }

    @Override
    protected void getView(ViewHolder holder, int position) {
        if (holder == null || !(holder instanceof SignViewHolder)) return;
        SignViewHolder viewHolder = (SignViewHolder) holder;
        SignInfo signInfo = activity.signInfoList.get(position);
        String group = groupName(signInfo);
        viewHolder.groupTv.setText(group);
        // The header shows on the first row and wherever the group name changes: groups A, A, B
        // show headers at positions 0 and 2 only, and a group split across non-adjacent rows gets
        // a second header.
        viewHolder.groupTv.setVisibility(position == 0 || !group.equals(groupName(activity.signInfoList.get(position - 1)))
                ? View.VISIBLE : View.GONE);
        viewHolder.nameTv.setText(signInfo.user_name);
        // An empty class name falls back to roster_default_class_str, the same fallback groupName
        // uses under class grouping.
        viewHolder.classTv.setText(!TextUtils.isEmpty(signInfo.class_name) ? signInfo.class_name : activity.getString(R.string.roster_default_class_str));
        // Keeps characters 11 to 15 of sign_time, which in a "yyyy-MM-dd HH:mm:ss" layout are the
        // hours and minutes; a null or shorter string shows nothing.
        viewHolder.timeTv.setText(signInfo.sign_time != null && signInfo.sign_time.length() >= 16 ? signInfo.sign_time.substring(11, 16) : "");
        // The 迟 label's color only reflects is_late; tapping it does not change it here.
        viewHolder.lateTv.setTextColor(activity.getResources().getColor(signInfo.is_late ? R.color.text_heightlight : R.color.text_hint));
        // The position is stored under the view's own id as key, so whoever receives the view can
        // find its row with getTag(v.getId()).
        viewHolder.lateTv.setTag(viewHolder.lateTv.getId(), position);
        viewHolder.lateTv.setOnClickListener(new LateClickListener(this));
        // Listeners are rebuilt on every bind so a recycled row reports its current position.
        viewHolder.itemLayout.setOnClickListener(new SignItemClickListener(this, position));
    }

    /**
     * The name of the group the sign falls in under the current grouping.
     */
    private String groupName(SignInfo signInfo) {
        // The grouping is chosen by matching currentType against these label strings, so
        // loadByType must receive those exact labels; null or any other value falls through to
        // teacher grouping.
        if (activity.getString(R.string.org_roll_start_class_type_str).equals(activity.currentType)) {
            return !TextUtils.isEmpty(signInfo.class_name) ? signInfo.class_name : activity.getString(R.string.roster_default_class_str);
        }
        if (activity.getString(R.string.org_roll_start_sign_type_str).equals(activity.currentType)) {
            // Only the first sign_detail's action_name names the group; an empty list or empty
            // name falls back to the generic student-sign label.
            if (signInfo.sign_detail != null && signInfo.sign_detail.size() > 0 && !TextUtils.isEmpty(signInfo.sign_detail.get(0).action_name)) {
                return signInfo.sign_detail.get(0).action_name;
            }
            return activity.getString(R.string.org_roll_detail_student_sign_str);
        }
        // Signs without a teacher or teacher name share the group "", whose header shows empty
        // text.
        return signInfo.teacher != null && signInfo.teacher.user_name != null ? signInfo.teacher.user_name : "";
    }

    @Override
    protected ViewHolder getViewHolder(ViewGroup container, int type) {
        View v = inflater.inflate(R.layout.org_roll_details_item, container, false);
        return new SignViewHolder(v);
    }

    private class SignViewHolder extends ViewHolder {
        TextView groupTv;
        View itemLayout;
        TextView nameTv;
        TextView classTv;
        TextView timeTv;
        TextView lateTv;

        public SignViewHolder(View v) {
            super(v);
            groupTv = (TextView) v.findViewById(R.id.org_roll_details_item_group_tv);
            itemLayout = v.findViewById(R.id.org_roll_details_item_layout);
            nameTv = (TextView) v.findViewById(R.id.org_roll_details_item_name_tv);
            classTv = (TextView) v.findViewById(R.id.org_roll_details_item_class_tv);
            timeTv = (TextView) v.findViewById(R.id.org_roll_details_item_time_tv);
            lateTv = (TextView) v.findViewById(R.id.org_roll_details_item_late_tv);
        }
    }
}
