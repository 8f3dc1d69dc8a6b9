/*
 * Receives a teacher-application response from an Rx subscription, appends its applyParentses
 * entries to the activity's teachers list and redraws teacherAdapter; completion and errors are
 * ignored.
 */
package com.bririvia.organization.activity;

import com.bririvia.Model.ApplyTeacherList;

import rx.Subscriber;

/**
 * Shows the teachers' applications.
 */
class ApplyTeacherListSubscriber extends Subscriber {

    final ApplyManageActivity activity;

    ApplyTeacherListSubscriber(ApplyManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(Object o) {
        ApplyTeacherList list = (ApplyTeacherList) o;
        // A null response or null entry list leaves the list untouched, and a second delivery adds
        // to the rows already there instead of replacing them.
        if (list != null && list.applyParentses != null) {
            activity.teachers.addAll(list.applyParentses);
            activity.teacherAdapter.notifyDataSetChanged();
        }
    }
}
