package com.bririvia.organization.adapter;

import android.view.View;

/**
 * Asks the adapter's listener to remove the parent of the row.
 */
class ParentRemoveClickListener implements View.OnClickListener {
    final ParentListAdapter adapter;
    final int position;

    ParentRemoveClickListener(ParentListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.removeParent(position);
    }
}
