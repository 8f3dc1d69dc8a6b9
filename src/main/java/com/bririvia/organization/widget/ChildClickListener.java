/*
 * Opens the dialogs that OrgRosterAddChildLayout's initYearDialogs and initGradeDialogs build. The
 * fields are read at tap time, so a dialog created after this listener was attached is still
 * found.
 */
package com.bririvia.organization.widget;

import android.view.View;

import com.bririvia.wutopon.org.R;

/**
 * Opens the entry-year or the grade choices; before their lists arrive a tap does nothing.
 */
class ChildClickListener implements View.OnClickListener {
    final OrgRosterAddChildLayout layout;

    ChildClickListener(OrgRosterAddChildLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        // Ids other than the two rows fall through the switch and are ignored.
        switch (v.getId()) {
            case R.id.org_roster_add_child_year_layout:
                if (layout.yearDialog != null) {
                    layout.yearDialog.show();
                }
                break;
            case R.id.org_roster_add_child_grade_layout:
                if (layout.gradeDialog != null) {
                    layout.gradeDialog.show();
                }
                break;
        }
    }
}
