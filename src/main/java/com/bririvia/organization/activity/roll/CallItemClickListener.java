package com.bririvia.organization.activity.roll;

import android.view.View;

import com.bririvia.Model.CallInfo;

/**
 * A call that still takes signs opens the roll-call screen; an ended one opens its details.
 */
class CallItemClickListener implements View.OnClickListener {
    final CallBookAdapter adapter;
    final int position;

    CallItemClickListener(CallBookAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        CallInfo callInfo = adapter.calls.get(position);
        if (callInfo.call_status) {
            OrgRollStartActivity.start(adapter.context, callInfo);
        } else {
            OrgRollDetailsActivity.start(adapter.context, callInfo);
        }
    }
}
