/*
 * Passes the position this row was bound with to the adapter's deleteListener; the position is
 * fixed when the listener is made, so each bind supplies a new one.
 */
package com.bririvia.organization.activity.roll;

import android.view.View;

/**
 * Offers the deletion of the tapped sign.
 */
class SignItemClickListener implements View.OnClickListener {
    final SignDetailsAdapter adapter;
    final int position;

    SignItemClickListener(SignDetailsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.deleteListener.onIndexSelected(position);
    }
}
