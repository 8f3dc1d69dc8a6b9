package com.bririvia.organization.activity.roll;

import android.widget.CompoundButton;

/**
 * Checking a preset title makes its label the title and unchecks the other three; unchecking the
 * chosen one leaves no title.
 */
class TitleCheckListener implements CompoundButton.OnCheckedChangeListener {
    final OrgRollAddActivity activity;

    TitleCheckListener(OrgRollAddActivity orgRollAddActivity) {
        this.activity = orgRollAddActivity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        String label = buttonView.getText().toString();
        if (isChecked) {
            activity.titleName = label;
            CompoundButton[] boxes = {activity.firstTitleBox, activity.secondTitleBox, activity.thirdTitleBox, activity.fourthTitleBox};
            for (CompoundButton box : boxes) {
                if (box != buttonView) {
                    box.setChecked(false);
                }
            }
        } else if (label.equals(activity.titleName)) {
            activity.titleName = "";
        }
    }
}
