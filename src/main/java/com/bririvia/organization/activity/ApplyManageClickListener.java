/*
 * Routes the apply-management screen's clicks by view id: the back arrow finishes the activity,
 * the parent tab calls showTeachers(false) and the teacher tab showTeachers(true).
 */
package com.bririvia.organization.activity;

import android.view.View;

import com.bririvia.wutopon.org.R;

/**
 * Back, and the two tabs of 申请管理.
 */
class ApplyManageClickListener implements View.OnClickListener {

    final ApplyManageActivity activity;

    ApplyManageClickListener(ApplyManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Ids not matched by any case fall through and do nothing.
        switch (v.getId()) {
            case R.id.title_left_arrow:
                activity.finish();
                break;
            case R.id.apply_manage_parent_tab:
                activity.showTeachers(false);
                break;
            case R.id.apply_manage_teacher_tab:
                activity.showTeachers(true);
                break;
        }
    }
}
