/*
 * Dialog confirm handler that writes the picked date into a date button and then validates the
 * range through the activity.
 */
package com.bririvia.organization.overduecost.activity;

import android.content.DialogInterface;
import android.widget.DatePicker;
import android.widget.TextView;

/**
 * 确认所选日期，写入目标按钮；到期时间早于开始时间时不接受，按钮保留原来的日期。
 */
class DateConfirmListener implements DialogInterface.OnClickListener {

    final OverdueEditActviity activity;
    final DatePicker datePicker;
    final TextView target;

    DateConfirmListener(OverdueEditActviity activity, DatePicker datePicker, TextView target) {
        this.activity = activity;
        this.datePicker = datePicker;
        this.target = target;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The current text is saved so it can be restored if the range check fails.
        String old = target.getText().toString();
        // DatePicker months start at zero, so March comes through as 2 and formatDate gets it in
        // that form.
        target.setText(activity.formatDate(datePicker.getYear(), datePicker.getMonth(),
                datePicker.getDayOfMonth()));
        // checkDateRange takes no arguments, so the candidate date must already be in the button
        // when it is called.
        if (!activity.checkDateRange()) {
            target.setText(old);
        }
    }
}
