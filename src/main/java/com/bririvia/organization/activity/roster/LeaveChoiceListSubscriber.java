/*
 * Receives the roster list for the choice screen and hides progress whether it succeeds or fails.
 * On success it replaces the activity's rosters in place with the response's entries and redraws
 * the adapter; an error does nothing more.
 */
package com.bririvia.organization.activity.roster;

import com.bririvia.Model.RosterList;

import rx.Subscriber;

/**
 * Fills the choice screen with the students in care.
 */
class LeaveChoiceListSubscriber extends Subscriber {

    final OrgRosterLeaveChoiceActivity activity;

    LeaveChoiceListSubscriber(OrgRosterLeaveChoiceActivity activity) {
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
        activity.hideProgress();
        // Clearing before addAll makes each reply replace the list rather than append to it, while
        // the adapter keeps the same list object.
        activity.rosters.clear();
        activity.rosters.addAll(((RosterList) object).rosters);
        activity.adapter.notifyDataSetChanged();
    }
}
