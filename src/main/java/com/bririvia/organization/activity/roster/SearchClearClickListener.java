package com.bririvia.organization.activity.roster;

import android.view.View;

/**
 * Clears the search text, which shows the whole list again, and hides the keyboard.
 */
class SearchClearClickListener implements View.OnClickListener {

    final OrgRosterActivity activity;

    SearchClearClickListener(OrgRosterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.searchEdit.getText().clear();
        activity.hideKeyboard();
    }
}
