/*
 * Handles the server reply to one audit request. Both paths hide the progress indicator and show a
 * toast, but only onNext sets the stored teacher's state to the decision that was sent and redraws
 * the teacher list.
 */
package com.bririvia.organization.activity;

import com.android.appcommonlib.util.ToastUtil;
import com.bririvia.Model.ApplyTeacher;
import com.bririvia.wutopon.org.R;

import rx.Subscriber;

/**
 * Once the server took the decision, the row shows the application's new state.
 */
class TeacherAuditSubscriber extends Subscriber {

    final ApplyManageActivity activity;
    final ApplyTeacher teacher;
    final String state;

    TeacherAuditSubscriber(ApplyManageActivity activity, ApplyTeacher teacher, String state) {
        this.activity = activity;
        this.teacher = teacher;
        this.state = state;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        activity.hideProgress();
        ToastUtil.showResource(activity, R.string.apply_audit_fail_str);
    }

    @Override
    public void onNext(Object o) {
        activity.hideProgress();
        // The decision travels as the string given to the request and is stored as an int, so "2"
        // becomes 2; the string must be numeric for parseInt.
        teacher.state = Integer.parseInt(state);
        activity.teacherAdapter.notifyDataSetChanged();
        ToastUtil.showResource(activity, R.string.apply_audit_suc_str);
    }
}
