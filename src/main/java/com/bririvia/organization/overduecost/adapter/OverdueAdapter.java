/*
 * Drives the overdue list as three groups of students: no maintenance record, expired, and normal.
 * getItemType maps each student's status text to one of three type ids by comparing it with string
 * resources; getViewHolder builds a holder for that type, fixing its group title, text colour and
 * second-line visibility once. getView then fills name, photo and dates per row and uses
 * updateDividers to show a group title only on the first row of each run. Rows are read from the
 * same list object the activity passed in.
 */
package com.bririvia.organization.overduecost.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bririvia.Model.ExpireInfo;
import com.bririvia.wutopon.util.ImageLoader;
import com.bririvia.wutopon.org.R;
import com.bririvia.wutopon.widget.recyclerView.BaseRecyclerAdapter;
import com.bririvia.wutopon.widget.recyclerView.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class OverdueAdapter extends BaseRecyclerAdapter {

    /**
     * Row type ids; any status matching none of the three resource strings gets the base adapter's
     * type instead.
     */
    private static final int ITEM_TYPE_OVERDUE_NO_RECORD = 17;
    private static final int ITEM_TYPE_OVERDUE_EXPIRED = 18;
    private static final int ITEM_TYPE_OVERDUE_NORMAL = 19;

    private LayoutInflater inflater;

    private Context context;
    private ArrayList<ExpireInfo> expireList;

    AdapterView.OnItemClickListener itemClickListener;

    public OverdueAdapter(Context context, List<ExpireInfo> expireList,View header, View footer) {
        super(header,footer);
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
        // The cast keeps the caller's own list, so later changes to it appear here after the
        // adapter is notified; a List that is not an ArrayList throws ClassCastException.
        this.expireList = (ArrayList<ExpireInfo>) expireList;
    }

    /**
     * A row whose type matches the row before it hides its first divider and group title, so the
     * title appears once per run. For types 18, 18, 19 the title shows on rows 0 and 2 and is
     * hidden on row 1; row 0 always shows it because position must be above 0.
     */
    private void updateDividers(OverdueViewHolder holder,int position) {
        if (expireList != null && expireList.size() > position && position > 0 && getItemType(position) ==  getItemType(position - 1)) {
            holder.divider1.setVisibility(View.GONE);
            holder.titleTv.setVisibility(View.GONE);
            holder.divider2.setVisibility(View.VISIBLE);
        } else {
            holder.divider1.setVisibility(View.VISIBLE);
            holder.titleTv.setVisibility(View.VISIBLE);
            holder.divider2.setVisibility(View.VISIBLE);
        }
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        itemClickListener = listener;
    }

    @Override
    protected int getCount() {
        return expireList == null ? 0 : expireList.size();
    }

    @Override
    protected int getItemType(int position) {
        if (expireList != null && expireList.size() > position) {
            ExpireInfo expireInfo = expireList.get(position);
            // Statuses are checked in order no-record, expired, normal, with the first match
            // winning.
            if (expireInfo != null && expireInfo.status.equals(context.getString(R.string.over_due_not_maintained_str))){
                return ITEM_TYPE_OVERDUE_NO_RECORD;
            }

            if (expireInfo != null && expireInfo.status.equals(context.getString(R.string.over_due_expire_str))){
                return ITEM_TYPE_OVERDUE_EXPIRED;
            }

            if (expireInfo != null && expireInfo.status.equals(context.getString(R.string.over_due_normal_str))){
                return ITEM_TYPE_OVERDUE_NORMAL;
            }


        }
        return super.getItemType(position);
    }

    @Override
    protected void getView(ViewHolder holder, int i) {
        if (holder == null || !(holder instanceof OverdueViewHolder)) return;

        OverdueViewHolder viewHolder = (OverdueViewHolder) holder;
        // i is the index into expireList, the same index updateDividers and getItemType use.
        ExpireInfo expireInfo = expireList.get(i);

        updateDividers(viewHolder,i);

        if (expireInfo != null) {
            ImageLoader.loadImage(context,
                    !TextUtils.isEmpty(expireInfo.roster_img) ? expireInfo.roster_img
                            : "",
                    viewHolder.avatarIv, R.drawable.default_avatar,
                    R.drawable.default_avatar);

            viewHolder.nameTv.setText(expireInfo.roster_name);

            String expiredate;
            // Dates longer than ten characters are cut to their first ten, so a 19-character
            // date-time keeps only its date part; shorter or empty values pass through unchanged.
            if (!TextUtils.isEmpty(expireInfo.expire_date) && expireInfo.expire_date.length() > 10) {
                expiredate = expireInfo.expire_date.substring(0, 10);
            } else {
                expiredate = expireInfo.expire_date;
            }

            // Holders are recycled, so each branch sets the second line's visibility again rather
            // than relying on the holder's constructor.
            if (getItemType(i) == ITEM_TYPE_OVERDUE_NO_RECORD) {
                viewHolder.describe1Tv.setText(context
                        .getString(R.string.over_due_no_record_str));
                viewHolder.describe2Tv.setVisibility(View.GONE);

            } else if (getItemType(i) == ITEM_TYPE_OVERDUE_EXPIRED) {
                // 描述1
                viewHolder.describe1Tv
                        .setText(String.format(
                                context.getString(R.string.over_due_expire_time_str),
                                expiredate));
                // 描述2
                if (!TextUtils.isEmpty(expireInfo.sms_date)) {
                    viewHolder.describe2Tv
                            .setText(String.format(
                                    context.getString(R.string.over_due_sms_tip_time_str),
                                    expireInfo.sms_date));
                } else {
                    // An expired row without an SMS date shows an empty second line instead of
                    // keeping text from a recycled row.
                    viewHolder.describe2Tv.setText("");
                }
                viewHolder.describe2Tv.setVisibility(View.VISIBLE);

            } else if (getItemType(i) == ITEM_TYPE_OVERDUE_NORMAL) {
                viewHolder.describe1Tv.setText(String.format(
                        context.getString(R.string.over_due_expire_time_str),
                        expiredate));
                viewHolder.describe2Tv.setVisibility(View.GONE);
            }

            // A new listener carrying this row's index is attached on every bind.
            viewHolder.itemView.setOnClickListener(new OverdueItemClickListener(this, i));
        }
    }

    @Override
    protected ViewHolder getViewHolder(ViewGroup container, int type) {
        View v = inflater
                .inflate(R.layout.org_overdue_mgr_list_item, container, false);
        return new OverdueViewHolder(v,type);
    }

    private static class OverdueViewHolder extends ViewHolder{

        private View divider1;
        private View divider2;
        private TextView titleTv;
        private ImageView avatarIv;
        private TextView nameTv;
        private TextView describe1Tv;
        private TextView describe2Tv;

        /**
         * Type-specific setup is done once here, since the holder serves only rows of its type:
         * the group title text, the first line's colour and whether the second line shows.
         */
        public OverdueViewHolder(View v,int type) {
            super(v);
            divider1 = v.findViewById(R.id.divider01);
            divider2 = v.findViewById(R.id.divider02);
            titleTv = (TextView) v.findViewById(R.id.org_overdue_mgr_list_item_title_tv);
            avatarIv = (ImageView) v.findViewById(R.id.org_overdue_mgr_list_item_avatar_iv);
            nameTv = (TextView) v.findViewById(R.id.org_overdue_mgr_list_item_name_tv);
            describe1Tv = (TextView) v.findViewById(R.id.org_overdue_mgr_list_item_describe_01_tv);
            describe2Tv = (TextView) v.findViewById(R.id.org_overdue_mgr_list_item_describe_02_tv);

            switch (type) {
                case ITEM_TYPE_OVERDUE_NO_RECORD:
                    titleTv.setText("无维护记录学员");
                    describe1Tv.setTextColor(v.getResources().getColor(R.color.text_hint));
                    describe2Tv.setVisibility(View.GONE);
                    break;
                case ITEM_TYPE_OVERDUE_EXPIRED:
                    titleTv.setText("逾期学员");
                    describe1Tv.setTextColor(v.getResources().getColor(R.color.text_heightlight));
                    describe2Tv.setVisibility(View.VISIBLE);
                    break;
                case ITEM_TYPE_OVERDUE_NORMAL:
                    titleTv.setText("编制内学员");
                    describe1Tv.setTextColor(v.getResources().getColor(R.color.text_hint));
                    describe2Tv.setVisibility(View.GONE);
                    break;
                // Rows of an unknown type are built but hidden entirely.
                default:
                    v.setVisibility(View.GONE);
                    break;
            }



        }
    }

}
