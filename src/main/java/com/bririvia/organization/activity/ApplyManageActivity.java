/*
 * Screen with two tabs over one layout: parents' applications live in a RosterListFragment, and
 * teachers' in a swipe list. onCreate wires the back arrow and both tabs to one shared click
 * listener and starts on the parent tab. It loads teacher applications only when a saved account
 * exists. When a result for request 0x1003 comes back OK, the fragment is told to mark its pending
 * item done.
 */
package com.bririvia.organization.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bririvia.Model.ApplyTeacher;
import com.bririvia.Model.UserBean;
import com.bririvia.organization.adapter.ApplyTeacherAdapter;
import com.bririvia.organization.home.RosterListFragment;
import com.bririvia.role.ApplyTeacherRequest;
import com.bririvia.wutopon.Activity.BaseActivity;
import com.bririvia.wutopon.org.R;
import com.bririvia.wutopon.widget.recyclerView.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 申请管理：家长的入学申请（点开审核，request 0x1003）和老师的加入申请（同意或拒绝）。
 */
public class ApplyManageActivity extends BaseActivity {

    /**
     * Created in onCreate; onActivityResult relies on it already being set.
     */
    RosterListFragment rosterListFragment;
    ApplyTeacherAdapter teacherAdapter;
    /**
     * This same list object is handed to the adapter when the adapter is created.
     */
    List<ApplyTeacher> teachers = new ArrayList<>();

    /**
     * Starts the screen without extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, ApplyManageActivity.class);
        context.startActivity(intent);
    }

    /**
     * Shows the teachers' applications, or else the parents'.
     */
    void showTeachers(boolean show) {
        // The chosen tab is marked selected and the other one is cleared.
        findViewById(R.id.apply_manage_parent_tab).setSelected(!show);
        findViewById(R.id.apply_manage_teacher_tab).setSelected(show);
        // Exactly one of the fragment container and the teacher list is visible at a time.
        findViewById(R.id.apply_manage_content).setVisibility(show ? View.GONE : View.VISIBLE);
        findViewById(R.id.apply_manage_teacher_list).setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and results that are not OK are ignored beyond the super call.
        if (requestCode == 0x1003 && resultCode == RESULT_OK) {
            rosterListFragment.markPendingDone();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.apply_manage_layout);
        ApplyManageClickListener clickListener = new ApplyManageClickListener(this);
        findViewById(R.id.title_left_arrow).setOnClickListener(clickListener);
        findViewById(R.id.apply_manage_parent_tab).setOnClickListener(clickListener);
        findViewById(R.id.apply_manage_teacher_tab).setOnClickListener(clickListener);
        // The adapter gets two listeners of one class that differ only in the code passed to them,
        // "2" or "3".
        teacherAdapter = new ApplyTeacherAdapter(this, teachers, new TeacherAuditClickListener(this, "2"),
                new TeacherAuditClickListener(this, "3"));
        ((SwipeRecyclerView) findViewById(R.id.apply_manage_teacher_list)).setAdapter(teacherAdapter);
        // Starts on the parent tab.
        showTeachers(false);

        rosterListFragment = new RosterListFragment();
        // The fragment fills the apply_manage_content container, which showTeachers(false) keeps
        // visible.
        getSupportFragmentManager().beginTransaction().add(R.id.apply_manage_content, rosterListFragment).commit();
        UserBean userBean = UserBean.getInstance(this);
        // With no saved account, no request is sent and the teacher list stays empty.
        if (userBean != null) {
            new ApplyTeacherRequest().requestList(userBean.institution_id, new ApplyTeacherListSubscriber(this));
        }
    }
}
