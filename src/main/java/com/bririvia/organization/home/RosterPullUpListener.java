/*
 * Requests more rosters on pull-up, setting the fragment's loading flag first so that repeated
 * pull-ups are ignored until the flag is cleared again.
 */
package com.bririvia.organization.home;

import com.bririvia.wutopon.widget.recyclerView.SwipeRecyclerView;

class RosterPullUpListener implements SwipeRecyclerView.OnPullUpRefreshListener {
    final RosterListFragment fragment;

    RosterPullUpListener(RosterListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        if (!fragment.loading) {
            fragment.loading = true;
            fragment.loadRosters();
        }
    }
}
