package com.bririvia.organization.widget;

import android.content.DialogInterface;

/**
 * A pick in the entry-year dialog (the session's year) or in the grade dialog (the grade name).
 */
class ChildDialogListener implements DialogInterface.OnClickListener {
    final OrgRosterAddChildLayout layout;

    ChildDialogListener(OrgRosterAddChildLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (dialog == layout.yearDialog) {
            layout.studentYear = layout.sessions.get(which).year;
            layout.yearText.setText(layout.studentYear);
        } else {
            layout.grade = layout.grades[which];
            layout.gradeText.setText(layout.grade);
        }
    }
}
