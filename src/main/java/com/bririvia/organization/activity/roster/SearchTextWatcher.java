/*
 * Runs the roster search on every change of the search text and toggles the clear button along
 * with it.
 */
package com.bririvia.organization.activity.roster;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Filters the roster list by the typed text and shows the clear button while there is text.
 */
class SearchTextWatcher implements TextWatcher {

    final OrgRosterActivity activity;

    SearchTextWatcher(OrgRosterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The filter is skipped while the activity has no adapter yet.
        if (activity.adapter != null) {
            activity.adapter.filter(s.toString());
        }
        if (s.length() > 0) {
            activity.clearButton.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the button's space, so the field does not shift
            // when the first character is typed or the last one is deleted.
            activity.clearButton.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
