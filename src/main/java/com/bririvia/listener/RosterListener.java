/*
 * Callback that reports a Roster and whether it is now checked.
 */
package com.bririvia.listener;

import com.bririvia.Model.Roster;

public interface RosterListener {

	void onRosterChecked(Roster info, boolean isChecked);
}
