/*
 * Closes the SchoolMainActivity it was built with when its view is clicked; that activity sets it
 * on the title's back arrow.
 */
package com.bririvia.wutopon.Activity;

import android.view.View;

/**
 * Closes the classroom page.
 */
class SchoolCloseListener implements View.OnClickListener {

    final SchoolMainActivity activity;

    SchoolCloseListener(SchoolMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
