/*
 * Feeds a recycler list with one avatar card per overdue student: photo, name, grade text and a
 * mark on one selected card. The caller supplies the list, the selected index and a
 * ViewTextListener. The base adapter asks getCount for the size, getViewHolder to inflate each
 * card and getView to fill it. Each card's click goes to an AvatarItemClickListener holding this
 * adapter and the card's position.
 */
package com.bririvia.organization.overduecost.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bririvia.Model.ExpireInfo;
import com.bririvia.Model.YearBean;
import com.bririvia.listener.ViewTextListener;
import com.bririvia.wutopon.util.ImageLoader;
import com.bririvia.wutopon.org.R;
import com.bririvia.wutopon.widget.CircleImageView;
import com.bririvia.wutopon.widget.recyclerView.BaseRecyclerAdapter;
import com.bririvia.wutopon.widget.recyclerView.ViewHolder;

import java.util.List;

public class AvatarAdapter extends BaseRecyclerAdapter {
    private LayoutInflater inflater;
    private Context context;
    private List<ExpireInfo> items;
    /**
     * -1 means no card shows the selection mark.
     */
    int selectedPosition = -1;

    ViewTextListener listener;

    public AvatarAdapter(Context context ,List<ExpireInfo> items,int selectedPosition,ViewTextListener listener){
        // No header or footer, so positions map straight onto items.
        super(null,null);
        this.context = context;
        this.listener = listener;
        this.selectedPosition = selectedPosition;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.items = items;
    }

    @Override
    protected int getCount() {
        return items != null? items.size():0;
    }

    @Override
    protected void getView(ViewHolder holder, int position) {
        // Holders of any other type are left untouched.
        if (holder == null || !(holder instanceof AvatarViewHolder)) return;
        AvatarViewHolder viewHolder = (AvatarViewHolder) holder;

        // Positions beyond the list are skipped, leaving the card as it was.
        if (items != null && items.size() > position) {
            ExpireInfo expireInfo = items.get(position);
            // An empty photo address falls back to the default avatar, which is also the
            // placeholder while loading.
            ImageLoader.loadImage(context,
                    !TextUtils.isEmpty(expireInfo.roster_img) ? expireInfo.roster_img
                            : "",
                    viewHolder.avatarIv, R.drawable.default_avatar,
                    R.drawable.default_avatar);

            viewHolder.nameTv.setText(expireInfo.roster_name);


            // Grade label is the grade derived from the student's year followed by the class name,
            // or the default class text when the class is empty.
            String gradeStr = YearBean.getInstance().getYearToGrade(expireInfo.year)+(!TextUtils.isEmpty(expireInfo.grade)?expireInfo.grade:context.getString(R.string.roster_default_class_str));

            viewHolder.gradeTv.setText(gradeStr);

            viewHolder.itemView.setOnClickListener(new AvatarItemClickListener(this, position));

            // Both branches run on every bind so a recycled card never keeps a mark left from
            // another position.
            if (selectedPosition == position) {
                viewHolder.choiceIv.setVisibility(View.VISIBLE);
                viewHolder.selectedIv.setSelected(true);
            } else {
                viewHolder.choiceIv.setVisibility(View.GONE);
                viewHolder.selectedIv.setSelected(false);
            }
        }

    }

    @Override
    protected ViewHolder getViewHolder(ViewGroup container, int type) {
        View v = inflater
                .inflate(R.layout.org_pay_cost_list_avatar_item, container, false);
        return new AvatarViewHolder(v);
    }

    private class AvatarViewHolder extends ViewHolder{
        public ImageView choiceIv;
        public CircleImageView avatarIv;
        public TextView nameTv;
        public TextView gradeTv;
        private ImageView selectedIv;

        public AvatarViewHolder(View v) {
            super(v);
            choiceIv = (ImageView) v.findViewById(R.id.org_pay_cost_list_item_avatar_choice_iv);
            // Looked up with the same id as choiceIv, so both fields refer to one ImageView:
            // getView shows or hides it and also sets its selected state.
            selectedIv = (ImageView) v.findViewById(R.id.org_pay_cost_list_item_avatar_choice_iv);
            avatarIv = (CircleImageView) v.findViewById(R.id.org_pay_cost_list_item_avatar_iv);
            nameTv = (TextView) v.findViewById(R.id.org_pay_cost_list_item_name_tv);
            gradeTv = (TextView) v.findViewById(R.id.org_pay_cost_list_item_grade_tv);
        }
    }
}
