/*
 * An RxJava subscriber that hands an emitted OrgInfo to OrgCurrentOrgActivity. It stores the info
 * on the activity and then shows it. The activity's progress indicator is hidden when the stream
 * completes or fails.
 */
package com.bririvia.organization.activity.company;

import com.bririvia.Model.OrgInfo;

import rx.Subscriber;

class CurrentOrgInfoSubscriber extends Subscriber {
    final OrgCurrentOrgActivity activity;

    CurrentOrgInfoSubscriber(OrgCurrentOrgActivity owner) {
        activity = owner;
    }

    public void handleOrgInfo(final OrgInfo orgInfo) {
        // The field is assigned before showOrgInfo runs, so the activity keeps the latest info
        // even though the view is fed from that same field.
        activity.orgInfo = orgInfo;
        activity.showOrgInfo(activity.orgInfo);
    }

    @Override
    public void onCompleted() {
        activity.hideProgress();
    }

    @Override
    public void onError(Throwable e) {
        activity.hideProgress();
    }

    @Override
    public void onNext(Object o) {
        // With the raw Subscriber type, each item arrives as an Object, so this cast assumes the
        // stream emits only OrgInfo.
        handleOrgInfo((OrgInfo) o);
    }
}
