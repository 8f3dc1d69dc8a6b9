package com.bririvia.organization.overduecost.activity;

import android.content.DialogInterface;
import android.widget.DatePicker;
import android.widget.TextView;

/**
 * 确认所选日期，写入目标按钮并检查日期跨度。PENDING(overdue)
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
    }
}
