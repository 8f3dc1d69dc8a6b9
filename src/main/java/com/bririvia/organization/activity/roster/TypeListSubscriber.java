/*
 * Receives the type list for OrgRosterTypeActivity, rewrites its types list in place and then
 * redraws.
 */
package com.bririvia.organization.activity.roster;

import com.bririvia.Model.TypeList;

import rx.Subscriber;

/**
 * Replaces the type screen's list with the institution's types.
 */
class TypeListSubscriber extends Subscriber {

    final OrgRosterTypeActivity activity;

    TypeListSubscriber(OrgRosterTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable error) {
        // Errors only hide the progress, so the previous types stay shown.
        activity.hideProgress();
    }

    @Override
    public void onNext(Object object) {
        handleTypeList((TypeList) object);
    }

    public void handleTypeList(TypeList typeList) {
        activity.hideProgress();
        // A null result or null typeInfos leaves the list empty rather than keeping the old types.
        activity.types.clear();
        if (typeList != null && typeList.typeInfos != null) {
            activity.types.addAll(typeList.typeInfos);
        }
        if (activity.adapter != null)
            activity.adapter.notifyDataSetChanged();
    }
}
