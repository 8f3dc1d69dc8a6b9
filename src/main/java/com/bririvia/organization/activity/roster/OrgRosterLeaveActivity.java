package com.bririvia.organization.activity.roster;

import android.app.Activity;
import android.content.Intent;

import com.bririvia.Model.Roster;
import com.bririvia.organization.adapter.LeaveRosterAdapter;
import com.bririvia.wutopon.Activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 离校名单：已离校的学生，可编辑（改回在托）。PENDING(roster)
 */
public class OrgRosterLeaveActivity extends BaseActivity {

    LeaveRosterAdapter adapter;
    /**
     * Shared with the adapter; the list helpers change it in place.
     */
    List<Roster> rosters = new ArrayList<Roster>();

    /**
     * The caller gets RESULT_OK when a student's status was changed here.
     */
    public static void startForResult(Activity activity, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(activity, OrgRosterLeaveActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }
}
