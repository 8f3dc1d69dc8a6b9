/*
 * Fills the leave screen's roster list from a loaded RosterList. It clears and refills
 * activity.rosters in place rather than assigning a new list, then refreshes the adapter if one
 * exists. An error only hides the progress indicator and keeps the old rows.
 */
package com.bririvia.organization.activity.roster;

import com.bririvia.Model.RosterList;

import rx.Subscriber;

class LeaveRosterListSubscriber extends Subscriber {

    final OrgRosterLeaveActivity activity;

    LeaveRosterListSubscriber(OrgRosterLeaveActivity activity) {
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
        activity.rosters.clear();
        // list.rosters is added with no null check.
        activity.rosters.addAll(list.rosters);
        if (activity.adapter != null)
            activity.adapter.notifyDataSetChanged();
    }
}
