/*
 * Opens the student list for the care type this listener was built with.
 */
package com.bririvia.organization.adapter;

import android.app.Activity;
import android.view.View;

import com.bririvia.Model.TypeInfo;
import com.bririvia.organization.activity.roster.OrgRosterTypeDetailsActivity;

/**
 * Opens the students of the tapped care type.
 */
class TypeItemClickListener implements View.OnClickListener {

    final Activity activity;
    final TypeInfo typeInfo;

    TypeItemClickListener(Activity activity, TypeInfo typeInfo) {
        this.activity = activity;
        this.typeInfo = typeInfo;
    }

    @Override
    public void onClick(View v) {
        // The TypeInfo bound to the row is passed on as it is, so the details screen shows that
        // row's type.
        OrgRosterTypeDetailsActivity.launch(activity, typeInfo);
    }
}
