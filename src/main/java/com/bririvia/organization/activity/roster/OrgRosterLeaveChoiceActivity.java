package com.bririvia.organization.activity.roster;

import com.bririvia.Model.Roster;
import com.bririvia.wutopon.Activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择在托学生，设为离校。PENDING(roster)
 */
public class OrgRosterLeaveChoiceActivity extends BaseActivity {

    List<Roster> selectedRosters = new ArrayList<Roster>();

    void submit(List<Roster> rosters) {
    }
}
