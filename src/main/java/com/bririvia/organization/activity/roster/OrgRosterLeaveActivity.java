/*
 * Lists the students whose status is the left-school status and lets them be moved back out of
 * that list. loadRosters asks RosterListApi for the institution's students filtered by that
 * status, and LeaveRosterListSubscriber fills the shared rosters list. The edit button puts the
 * adapter into edit mode, where each row's button goes to LeaveItemBackClickListener. The add
 * button opens OrgRosterLeaveChoiceActivity with request code 1. A RESULT_OK from that screen both
 * reloads this list and sets this screen's own result to RESULT_OK for its caller.
 */
package com.bririvia.organization.activity.roster;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bririvia.Model.Roster;
import com.bririvia.Model.UserBean;
import com.bririvia.organization.adapter.LeaveRosterAdapter;
import com.bririvia.roster.RosterListApi;
import com.bririvia.wutopon.Activity.BaseActivity;
import com.bririvia.wutopon.org.R;
import com.bririvia.wutopon.widget.recyclerView.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 离校名单：已离校的学生，可编辑（改回在托）。The add button chooses students in care to set to left.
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

    /**
     * Shared by the add and edit buttons; the switch is keyed on the view id.
     */
    private class LeaveClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // The switch only handles the add and edit ids; any other view given this listener
            // does nothing.
            switch (v.getId()) {
                case R.id.title_right_add:
                    // Request code 1 is the code that onActivityResult checks for.
                    OrgRosterLeaveChoiceActivity.startForResult(mActivity, 1);
                    break;
                case R.id.org_roster_leave_edit_btn:
                    adapter.setEditMode(true);
                    break;
            }
        }
    }

    private void loadRosters() {
        // Without a UserBean no request is made and no progress is shown.
        UserBean userBean = UserBean.getInstance(this);
        if (userBean != null) {
            showProgress();
            // The status string is the only filter set here; the tag argument is null.
            new RosterListApi().getRosterList(userBean.institution_id, -1, -1, -1, null,
                    getString(R.string.org_roster_lx_zt_str), new LeaveRosterListSubscriber(this));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // The result is set before reloading, so the caller still gets RESULT_OK when this
            // screen is closed later.
            setResult(RESULT_OK);
            loadRosters();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.org_roster_leave_layout);
        LeaveClickListener clickListener = new LeaveClickListener();
        findViewById(R.id.title_left_arrow).setOnClickListener(new LeaveBackClickListener(this));
        findViewById(R.id.title_right_add).setOnClickListener(clickListener);
        findViewById(R.id.org_roster_leave_edit_btn).setOnClickListener(clickListener);
        findViewById(R.id.org_roster_leave_cancel_btn).setOnClickListener(new LeaveCancelClickListener(this));

        SwipeRecyclerView recyclerView = (SwipeRecyclerView) findViewById(R.id.org_roster_leave_recyclerView);
        // The adapter is built around the rosters field before the first load, so the list a load
        // fills is the one the adapter shows.
        adapter = new LeaveRosterAdapter(this, rosters, new LeaveItemBackClickListener(this));
        recyclerView.setAdapter(adapter);
        loadRosters();
    }
}
