/*
 * Lets the user pick students in care and set them all to the left-school status. onCreate loads
 * the institution's students with the in-care status through LeaveChoiceListSubscriber into
 * rosters, which LeaveChoiceAdapter shows. Each tap reaches onRosterChecked, which keeps
 * selectedRosters in step with the checks. The complete button goes to
 * LeaveChoiceSubmitClickListener, and submit sends one status update that
 * LeaveChoiceUpdateSubscriber handles.
 */
package com.bririvia.organization.activity.roster;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bririvia.Model.Roster;
import com.bririvia.Model.UserBean;
import com.bririvia.listener.RosterListener;
import com.bririvia.organization.adapter.LeaveChoiceAdapter;
import com.bririvia.roster.RosterListApi;
import com.bririvia.roster.RosterStatusRequest;
import com.bririvia.wutopon.Activity.BaseActivity;
import com.bririvia.wutopon.org.R;
import com.bririvia.wutopon.widget.recyclerView.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择在托学生，设为离校。The checked students are kept in selectedRosters.
 */
public class OrgRosterLeaveChoiceActivity extends BaseActivity implements RosterListener {

    List<Roster> selectedRosters = new ArrayList<Roster>();
    /**
     * The students in care, shared with the adapter.
     */
    List<Roster> rosters = new ArrayList<Roster>();
    LeaveChoiceAdapter adapter;

    public static void startForResult(Activity activity, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(activity, OrgRosterLeaveChoiceActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Closes without setting a result, so the caller's RESULT_OK check fails and nothing is
     * reloaded.
     */
    private class ChoiceBackClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            finish();
        }
    }

    /**
     * Sets every chosen student to left in one request, their ids joined by commas.
     */
    void submit(List<Roster> rosters) {
        // Example: rosters with ids 5 and 9 give "5,9". A comma is only added once the builder
        // holds something, and an empty list gives an empty string.
        StringBuilder ids = new StringBuilder();
        for (Roster roster : rosters) {
            ids.append(ids.length() > 0 ? "," : "").append(roster.id);
        }
        showProgress();
        // The status string is the same left-school resource that OrgRosterLeaveActivity loads by,
        // so the updated students appear in that list.
        new RosterStatusRequest().updateStatus(ids.toString(), getString(R.string.org_roster_lx_zt_str),
                new LeaveChoiceUpdateSubscriber(this));
    }

    @Override
    public void onRosterChecked(Roster info, boolean isChecked) {
        // Unchecking removes the Roster that checking added; removing one that is not in the list
        // changes nothing.
        if (isChecked) {
            selectedRosters.add(info);
        } else {
            selectedRosters.remove(info);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.org_roster_leave_choice_layout);
        findViewById(R.id.title_left_arrow).setOnClickListener(new ChoiceBackClickListener());
        findViewById(R.id.title_complete_btn).setOnClickListener(new LeaveChoiceSubmitClickListener(this));

        SwipeRecyclerView recyclerView = (SwipeRecyclerView) findViewById(R.id.org_roster_leave_choice_recyclerView);
        // The activity itself is passed as the RosterListener, so row taps arrive in
        // onRosterChecked.
        adapter = new LeaveChoiceAdapter(this, rosters, this);
        recyclerView.setAdapter(adapter);

        UserBean userBean = UserBean.getInstance(this);
        // Without a UserBean the list stays empty and no progress is shown.
        if (userBean != null) {
            showProgress();
            new RosterListApi().getRosterList(userBean.institution_id, -1, -1, -1, null,
                    getString(R.string.org_roster_zt_zt_str), new LeaveChoiceListSubscriber(this));
        }
    }
}
