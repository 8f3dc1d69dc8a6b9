package com.bririvia.organization.overduecost.adapter;

import android.view.View;

/**
 * Marks the tapped avatar as the selected one and reports its position, as text, to the
 * adapter's listener.
 */
class AvatarItemClickListener implements View.OnClickListener {

    final AvatarAdapter adapter;
    final int position;

    AvatarItemClickListener(AvatarAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.selectedPosition = position;
        adapter.notifyDataSetChanged();
        if (adapter.listener != null) {
            adapter.listener.onViewText(v, String.valueOf(position));
        }
    }
}
