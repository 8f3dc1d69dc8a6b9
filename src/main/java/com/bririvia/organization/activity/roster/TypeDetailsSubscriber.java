/*
 * Receives the roster list requested for the type details screen, rewrites that screen's shared
 * rosters list and then redraws its adapter.
 */
package com.bririvia.organization.activity.roster;

import com.bririvia.Model.RosterCountList;
import com.bririvia.Model.RosterList;

import rx.Subscriber;

/**
 * Replaces the type details grid's rosters with the fetched ones, grouped by year.
 */
class TypeDetailsSubscriber extends Subscriber {

    final OrgRosterTypeDetailsActivity activity;

    TypeDetailsSubscriber(OrgRosterTypeDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable error) {
        // On error only the progress is hidden; the grid keeps the rosters it already had.
        activity.hideProgress();
    }

    @Override
    public void onNext(Object object) {
        handleRosterList((RosterList) object);
    }

    public void handleRosterList(RosterList list) {
        activity.hideProgress();
        // The list is cleared in place so the adapter, which holds the same list, sees the new
        // contents. A null list or null rosters leaves it empty.
        activity.rosters.clear();
        if (list != null && list.rosters != null) {
            activity.rosters.addAll(new RosterCountList().getRosterList(list.rosters));
        }
        if (activity.adapter != null)
            activity.adapter.notifyDataSetChanged();
    }
}
