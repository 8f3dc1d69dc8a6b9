/*
 * Lists payment periods, one row per PayInfo, each showing its start date and expiry date inside
 * formatted resource strings. There is no header or footer, so list positions map directly to
 * rows.
 */
package com.bririvia.organization.overduecost.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bririvia.Model.PayInfo;
import com.bririvia.wutopon.org.R;
import com.bririvia.wutopon.widget.recyclerView.BaseRecyclerAdapter;
import com.bririvia.wutopon.widget.recyclerView.ViewHolder;

import java.util.List;

public class PayDetailAdapter extends BaseRecyclerAdapter {
    private LayoutInflater inflater;
    private List<PayInfo> payList;

    private Context context;


    public PayDetailAdapter(Context context , List<PayInfo> payList){
        super(null,null);
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.payList = payList;
    }

    @Override
    protected int getCount() {
        return payList != null? payList.size():0;
    }

    @Override
    protected void getView(ViewHolder holder, int position) {
        // Holders of any other type are ignored.
        if (holder == null || !(holder instanceof PayDetailViewHolder)) return;

        PayDetailViewHolder viewHolder = (PayDetailViewHolder) holder;

        // Positions past the end of the list leave the row unchanged.
        if (payList != null && payList.size() > position) {
            PayInfo payInfo = payList.get(position);
            // Each date is placed into its resource's format pattern, with the same expiry pattern
            // the overdue list uses.
            viewHolder.startTimeTv.setText(String.format(
                    context.getString(R.string.over_due_start_time_str),
                    payInfo.start_date));
            viewHolder.endTimeTv.setText(String.format(
                    context.getString(R.string.over_due_expire_time_str),
                    payInfo.expire_date));
        }

    }

    @Override
    protected ViewHolder getViewHolder(ViewGroup container, int type) {
        View v = inflater
                .inflate(R.layout.org_pay_cost_list_detail_item, container, false);
        return new PayDetailViewHolder(v);
    }

    private class PayDetailViewHolder extends ViewHolder{
        TextView startTimeTv;
        TextView endTimeTv;

        public PayDetailViewHolder(View v) {
            super(v);
            startTimeTv = (TextView) v.findViewById(R.id.org_pay_cost_list_detail_item_start_time_tv);
            endTimeTv = (TextView) v.findViewById(R.id.org_pay_cost_list_detail_item_end_time_tv);
        }
    }
}
