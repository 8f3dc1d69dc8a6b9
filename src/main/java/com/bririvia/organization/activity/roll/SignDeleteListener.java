/*
 * When a signed row on the details screen is selected, shows a dialog with that student's sign
 * record (name, year with grade, class, time, tag and teacher) and offers deletion.
 * ConfirmDeleteListener performs the delete, and CancelDeleteListener only closes the dialog. Each
 * value comes from the first sign_detail record when it has one, then from SignInfo, then from a
 * default.
 */
package com.bririvia.organization.activity.roll;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.bririvia.Model.SignInfo;
import com.bririvia.Model.SignRecordInfo;
import com.bririvia.Model.UserInfo;
import com.bririvia.Model.YearBean;
import com.bririvia.listener.IndexListener;
import com.bririvia.wutopon.BaseInfo;
import com.bririvia.wutopon.org.R;
import com.bririvia.wutopon.ui.dialog.CustomDialog;

/**
 * 显示学生签到资料，确认删除签到
 */
class SignDeleteListener implements IndexListener {

    final OrgRollDetailsActivity activity;
    SignDeleteListener(OrgRollDetailsActivity orgRollDetailsActivity) {
        this.activity = orgRollDetailsActivity;
    }

    @Override
    public void onIndexSelected(int index) {
        if (index <= (activity.signInfoList != null ? activity.signInfoList.size() : 0)) {
            SignInfo signInfo = activity.signInfoList.get(index);
            if (signInfo != null) {
                //创建删除对话框提示，并且进行删除签到。
                CustomDialog.Builder builder = new CustomDialog.Builder(activity);
                View customView = LayoutInflater.from(activity).inflate(R.layout.org_detail_del_layout, null);
                TextView nameTV = (TextView) customView.findViewById(R.id.details_item_name_TV);
                TextView yearTV = (TextView) customView.findViewById(R.id.details_item_year_TV);
                TextView gradeTV = (TextView) customView.findViewById(R.id.details_item_grade_TV);
                TextView tagTV = (TextView) customView.findViewById(R.id.details_item_tag_TV);
                TextView timeTV = (TextView) customView.findViewById(R.id.details_item_time_TV);
                TextView teacherTV = (TextView) customView.findViewById(R.id.details_item_teacher_TV);

                nameTV.setText(signInfo.user_name);
                // Shows the year followed by the grade that YearBean derives from it, in the form
                // year(grade).
                yearTV.setText(signInfo.year + "(" + YearBean.getInstance().getYearToGrade(signInfo.year) + ")");
                // An empty class name shows the default-class string instead.
                gradeTV.setText(!TextUtils.isEmpty(signInfo.class_name) ? signInfo.class_name : activity.getString(R.string.roster_default_class_str));

                // Only the first sign_detail record is used. Time, teacher and tag each fall back
                // separately when the record or that field is missing.
                SignRecordInfo signRecordInfo = null;
                if (signInfo != null && signInfo.sign_detail != null && signInfo.sign_detail.size() > 0) {
                    signRecordInfo = signInfo.sign_detail.get(0);
                }
                if (signRecordInfo != null && !TextUtils.isEmpty(signRecordInfo.sign_time)) {
                    // substring(10, 16) takes characters 10 to 15 and needs at least 16
                    // characters. For a string laid out as yyyy-MM-dd HH:mm:ss, that is the space
                    // after the date plus HH:mm.
                    timeTV.setText(signRecordInfo.sign_time.substring(10, 16));
                } else {
                    if (!TextUtils.isEmpty(signInfo.sign_time)) {
                        timeTV.setText(signInfo.sign_time.substring(10, 16));
                    } else {
                        // With no recorded time in either place, the current hour and minute are
                        // shown.
                        timeTV.setText(BaseInfo.getCurrentHourMinute());
                    }
                }

                if (signRecordInfo != null && signRecordInfo.teacher != null && !TextUtils.isEmpty(signRecordInfo.teacher.user_name)) {
                    teacherTV.setText(signRecordInfo.teacher.user_name);
                } else {
                    // Without a recorded teacher, the logged-in user's name is shown, or empty
                    // text when there is no UserInfo.
                    String userName = UserInfo.getInstance(activity) != null ? UserInfo.getInstance(activity).user_name : "";
                    teacherTV.setText(userName);
                }

                if (signRecordInfo != null && !TextUtils.isEmpty(signRecordInfo.action_name)) {
                    tagTV.setText(signRecordInfo.action_name);
                } else {
                    // A missing action name shows the generic student-sign label.
                    tagTV.setText(R.string.org_roll_detail_student_sign_str);
                }

                builder.setContentView(customView);
                builder.setCancelable(true);
                // The confirm listener gets this listener, to reach the activity, and the SignInfo
                // whose child_id it deletes.
                builder.setPositiveButton(activity.getString(R.string.org_roll_detail_del_sign_str), new ConfirmDeleteListener(this, signInfo));
                builder.setNegativeButton(activity.getString(R.string.org_roll_detail_del_cancel_str), new CancelDeleteListener(this));
                builder.create().show();
            }
        }
    }
}
