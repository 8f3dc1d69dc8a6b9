/*
 * Binds the roll book's calls to rows inflated from org_roll_book_item, each showing the call's
 * name and time. Every bound row gets a CallItemClickListener holding this adapter and its
 * position. The list is the one the activity owns, so the adapter reads its current contents on
 * each bind, and the base class gets no header or footer.
 */
package com.bririvia.organization.activity.roll;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bririvia.Model.CallInfo;
import com.bririvia.wutopon.org.R;
import com.bririvia.wutopon.widget.recyclerView.BaseRecyclerAdapter;
import com.bririvia.wutopon.widget.recyclerView.ViewHolder;

import java.util.List;

/**
 * 点名册的一行：点名的名称和日期；点击打开它。
 */
class CallBookAdapter extends BaseRecyclerAdapter {
    private LayoutInflater inflater;
    final Context context;
    final List<CallInfo> calls;

    CallBookAdapter(Context context, List<CallInfo> calls) {
        super(null, null);
        this.context = context;
        this.calls = calls;
        // The inflater is fetched once here and reused for every row.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    protected int getCount() {
        return calls.size();
    }

    @Override
    protected void getView(ViewHolder holder, int position) {
        // Skips holders this adapter did not create; getViewHolder only makes CallViewHolders.
        if (holder == null || !(holder instanceof CallViewHolder)) return;
        CallViewHolder viewHolder = (CallViewHolder) holder;
        CallInfo callInfo = calls.get(position);
        viewHolder.nameTv.setText(callInfo.call_name);
        viewHolder.timeTv.setText(callInfo.call_time);
        // A new listener is set on each bind so a recycled row opens the call now at its position,
        // not the one it showed before.
        viewHolder.itemView.setOnClickListener(new CallItemClickListener(this, position));
    }

    @Override
    protected ViewHolder getViewHolder(ViewGroup container, int type) {
        View v = inflater.inflate(R.layout.org_roll_book_item, container, false);
        return new CallViewHolder(v);
    }

    private class CallViewHolder extends ViewHolder {
        TextView nameTv;
        TextView timeTv;

        public CallViewHolder(View v) {
            super(v);
            nameTv = (TextView) v.findViewById(R.id.org_roll_book_item_name_tv);
            timeTv = (TextView) v.findViewById(R.id.org_roll_book_item_time_tv);
        }
    }
}
