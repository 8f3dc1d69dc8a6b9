/*
 * Refreshes the no-sign list's adapter whenever the activity's handler gets a message, and skips
 * the call if no adapter exists yet.
 */
package com.bririvia.organization.activity.roll;

import android.os.Handler;
import android.os.Message;

class RefreshHandlerCallback implements Handler.Callback {
    final OrgRollStartActivity activity;

    RefreshHandlerCallback(OrgRollStartActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message message) {
        if (activity.noSignAdapter != null) {
            activity.noSignAdapter.notifyDataSetChanged();
        }
        // Returning false lets the Handler's own handleMessage run afterwards as well.
        return false;
    }
}
