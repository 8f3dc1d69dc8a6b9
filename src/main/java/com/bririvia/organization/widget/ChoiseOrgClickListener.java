/*
 * Starts OrgSwitchOrgActivity using the context of the ChoiseOrgLayout it belongs to; the clicked
 * view itself is not read.
 */
package com.bririvia.organization.widget;

import android.view.View;

import com.bririvia.organization.activity.company.OrgSwitchOrgActivity;

/**
 * Opens the switch-organisation page from the row.
 */
class ChoiseOrgClickListener implements View.OnClickListener {

    final ChoiseOrgLayout layout;

    ChoiseOrgClickListener(ChoiseOrgLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        OrgSwitchOrgActivity.start(layout.getContext());
    }
}
