package com.bririvia.organization.adapter;

import android.app.Activity;
import android.view.View;

import com.bririvia.organization.activity.roll.OrgRollDetailsActivity;

/**
 * Opens the details of the call, and closes the roll-call screen as its own details button does.
 */
class SignedItemClickListener implements View.OnClickListener {

    final RollSignAdapter adapter;

    SignedItemClickListener(RollSignAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        OrgRollDetailsActivity.start(adapter.context, adapter.callInfo);
        if (adapter.context instanceof Activity) {
            ((Activity) adapter.context).finish();
        }
    }
}
