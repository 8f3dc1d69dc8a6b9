/*
 * Keeps the roll-add screen's titleName in step with text typed into titleEdit. Every edit
 * unchecks all four preset title boxes, so typing replaces any preset that was checked.
 */
package com.bririvia.organization.activity.roll;

import android.text.Editable;
import android.text.TextWatcher;

import com.android.appcommonlib.util.log.LogUtil;

class AddTitleWatcher implements TextWatcher {
    final OrgRollAddActivity activity;

    AddTitleWatcher(OrgRollAddActivity orgRollAddActivity) {
        this.activity = orgRollAddActivity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Logs titleName as it was before this edit; the matching log at the end shows the new
        // value.
        LogUtil.print("titleName=" + activity.titleName);
        activity.firstTitleBox.setChecked(false);
        activity.secondTitleBox.setChecked(false);
        activity.thirdTitleBox.setChecked(false);
        activity.fourthTitleBox.setChecked(false);
        // Missing or empty text stores an empty string rather than null, so titleName stays
        // non-null after any edit.
        if (activity.titleEdit.getText() != null && activity.titleEdit.getText().toString() != null && !activity.titleEdit.getText().toString().equals("")) {
            activity.titleName = activity.titleEdit.getText().toString();
        } else {
            activity.titleName = "";
        }
        LogUtil.print("titleName=" + activity.titleName);
    }
}
