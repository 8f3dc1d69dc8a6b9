/*
 * Cancel handler for the leave screen that only switches the adapter out of edit mode; with no
 * adapter, or outside edit mode, it does nothing.
 */
package com.bririvia.organization.activity.roster;

import android.view.View;

class LeaveCancelClickListener implements View.OnClickListener {

    final OrgRosterLeaveActivity activity;

    LeaveCancelClickListener(OrgRosterLeaveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.adapter != null && activity.adapter.isEditMode()) {
            activity.adapter.setEditMode(false);
        }
    }
}
