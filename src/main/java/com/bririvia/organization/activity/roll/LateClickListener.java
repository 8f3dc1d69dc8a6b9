package com.bririvia.organization.activity.roll;

import android.view.View;
import android.widget.TextView;

/**
 * Hands the tapped 迟 (its position kept as the tag under its own id) to the late-mark listener.
 */
class LateClickListener implements View.OnClickListener {
    final SignDetailsAdapter adapter;

    LateClickListener(SignDetailsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.lateListener.onViewText(v, ((TextView) v).getText().toString());
    }
}
