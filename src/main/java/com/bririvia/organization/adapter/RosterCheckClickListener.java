/*
 * Flips the row student's hasCheck flag and mirrors it on the tapped view, then reports the new
 * state to the listener.
 */
package com.bririvia.organization.adapter;

import android.view.View;
import android.widget.CheckedTextView;

import com.bririvia.Model.Roster;
import com.bririvia.listener.RosterListener;

/**
 * Turns the row's student checked or unchecked and reports the new state.
 */
class RosterCheckClickListener implements View.OnClickListener {

    final RosterListener listener;
    final Roster roster;

    RosterCheckClickListener(RosterListener listener, Roster roster) {
        this.listener = listener;
        this.roster = roster;
    }

    @Override
    public void onClick(View v) {
        // The flag on the shared Roster object is changed first, so the view and the listener both
        // see the new value.
        roster.hasCheck = !roster.hasCheck;
        ((CheckedTextView) v).setChecked(roster.hasCheck);
        // The listener gets the same state that was just shown on the view.
        listener.onRosterChecked(roster, roster.hasCheck);
    }
}
