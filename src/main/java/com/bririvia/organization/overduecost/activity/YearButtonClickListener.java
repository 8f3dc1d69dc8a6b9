package com.bririvia.organization.overduecost.activity;

import android.view.View;

/**
 * Shows the grade grid, or hides it when it is showing.
 */
class YearButtonClickListener implements View.OnClickListener {

    final OverdueActivity activity;

    YearButtonClickListener(OverdueActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.gridView.getVisibility() == View.VISIBLE) {
            activity.gridView.setVisibility(View.GONE);
        } else {
            activity.gridView.setVisibility(View.VISIBLE);
        }
    }
}
