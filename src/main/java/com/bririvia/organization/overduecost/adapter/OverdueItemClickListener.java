package com.bririvia.organization.overduecost.adapter;

import android.view.View;

/**
 * Passes a row tap on to the adapter's item click listener, with the row's position.
 */
class OverdueItemClickListener implements View.OnClickListener {

    final OverdueAdapter adapter;
    final int position;

    OverdueItemClickListener(OverdueAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.itemClickListener != null) {
            adapter.itemClickListener.onItemClick(null, v, position, position);
        }
    }
}
