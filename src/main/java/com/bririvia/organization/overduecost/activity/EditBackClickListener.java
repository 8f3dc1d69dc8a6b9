/*
 * Closes the payment entry screen when its back button is tapped.
 */
package com.bririvia.organization.overduecost.activity;

import android.view.View;

/**
 * 返回：关闭缴费登记
 */
class EditBackClickListener implements View.OnClickListener {

    final OverdueEditActviity activity;

    EditBackClickListener(OverdueEditActviity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
