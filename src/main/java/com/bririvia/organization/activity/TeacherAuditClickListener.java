/*
 * Sends one audit decision for the ApplyTeacher stored as the clicked button's tag: it shows
 * progress, calls TeacherAuditRequest with this listener's fixed state, and leaves the reply to
 * TeacherAuditSubscriber.
 */
package com.bririvia.organization.activity;

import android.view.View;

import com.bririvia.Model.ApplyTeacher;
import com.bririvia.role.TeacherAuditRequest;

/**
 * 同意 (state "2") or 拒绝 ("3") the teacher's application that the button carries as its tag.
 */
class TeacherAuditClickListener implements View.OnClickListener {

    final ApplyManageActivity activity;
    final String state;

    TeacherAuditClickListener(ApplyManageActivity activity, String state) {
        this.activity = activity;
        this.state = state;
    }

    @Override
    public void onClick(View v) {
        // The button's tag must hold an ApplyTeacher; a missing tag makes teacher.id throw.
        ApplyTeacher teacher = (ApplyTeacher) v.getTag();
        activity.showProgress();
        new TeacherAuditRequest().auditTeacher(teacher.id, state, new TeacherAuditSubscriber(activity, teacher, state));
    }
}
