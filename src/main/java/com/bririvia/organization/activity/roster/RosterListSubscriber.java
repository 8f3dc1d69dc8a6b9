package com.bririvia.organization.activity.roster;

import com.bririvia.Model.RosterList;

import rx.Subscriber;

/**
 * Replaces the roster screen's list with the fetched one and shows it through the search filter,
 * which groups it by year.
 */
class RosterListSubscriber extends Subscriber {

    final OrgRosterActivity activity;

    RosterListSubscriber(OrgRosterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable error) {
        activity.hideProgress();
    }

    @Override
    public void onNext(Object object) {
        handleRosterList((RosterList) object);
    }

    public void handleRosterList(RosterList list) {
        activity.hideProgress();
        // The list is changed in place, because the adapter holds the same instance.
        activity.rosterList.clear();
        if (list != null && list.rosters != null) {
            activity.rosterList.addAll(list.rosters);
        }
        if (activity.adapter != null)
            activity.adapter.filter(activity.searchEdit.getText().toString());
    }
}
