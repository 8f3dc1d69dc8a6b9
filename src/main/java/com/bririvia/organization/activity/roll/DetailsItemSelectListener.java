/*
 * Maps the details screen's spinner position to a type string for loadByType: 0 selects the
 * teacher type, 1 the class type and 2 the sign type.
 */
package com.bririvia.organization.activity.roll;

import android.view.View;
import android.widget.AdapterView;

import com.android.appcommonlib.util.log.LogUtil;
import com.bririvia.wutopon.org.R;

/**
 * Spinner选择监听器
 */
class DetailsItemSelectListener implements AdapterView.OnItemSelectedListener {
    final OrgRollDetailsActivity activity;
    DetailsItemSelectListener(OrgRollDetailsActivity orgRollDetailsActivity) {
        this.activity = orgRollDetailsActivity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        LogUtil.info("OrgRollDetailsActivity.java", "选择了：" + position);
        if (position == 2) {  //签到方式
            activity.loadByType(activity.getString(R.string.org_roll_start_sign_type_str));
        } else if (position == 1) {  //班级类型
            activity.loadByType(activity.getString(R.string.org_roll_start_class_type_str));
        } else if (position == 0) {   //老师
            activity.loadByType(activity.getString(R.string.org_roll_start_teacher_type_str));
        } else {
            // Any position outside 0 to 2 falls back to the teacher type, the same as position 0.
            activity.loadByType(activity.getString(R.string.org_roll_start_teacher_type_str));
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        LogUtil.info("OrgRollDetailsActivity.java", "onNothingSelected");
    }
}
