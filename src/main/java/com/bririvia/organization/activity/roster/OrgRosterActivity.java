/*
 * Shows the institution's roster list under a header with tag, style and leave sections and a
 * search box, with back and add buttons in the title bar. onCreate prepares the shared objects,
 * builds the views, shows progress and requests the list through RosterListApi with a
 * RosterListSubscriber. The add button opens OrgRosterAddActivity for request 0x1001. A RESULT_OK
 * for 0x1001 or 0x1002 triggers another load. The adapter is released when the screen finishes.
 */
package com.bririvia.organization.activity.roster;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;

import com.bririvia.Model.Roster;
import com.bririvia.Model.UserBean;
import com.bririvia.Model.UserInfo;
import com.bririvia.roster.RosterListApi;
import com.bririvia.organization.adapter.RosterAdapter;
import com.bririvia.wutopon.Activity.BaseActivity;
import com.bririvia.wutopon.org.R;
import com.bririvia.wutopon.widget.recyclerView.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class OrgRosterActivity extends BaseActivity {
    private View rosterLayout;
    private View backButton;
    private View addButton;
    private LayoutInflater inflater;
    /**
     * Package-visible, like adapter and rosterList, so other classes in this package can reach it.
     */
    ImageButton clearButton;
    EditText searchEdit;
    private View emptyView;
    private ToolbarClickListener clickListener;
    private InputMethodManager inputMethodManager;
    private SwipeRecyclerView recyclerView;
    RosterAdapter adapter;
    List<Roster> rosterList;

    /**
     * One listener serves both title buttons and dispatches on the view id.
     */
    private class ToolbarClickListener implements View.OnClickListener{
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.title_left_arrow:
                    finish();
                    break;
                case R.id.title_right_add:
                    // The result comes back to onActivityResult under 0x1001, which reloads the
                    // list on RESULT_OK.
                    OrgRosterAddActivity.startForResult(mActivity, 0x1001);
                    break;
            }
        }
    }

    public static void start(Context ctx) {
        Intent intent = new Intent();
        intent.setClass(ctx, OrgRosterActivity.class);
        ctx.startActivity(intent);
    }

    private void initViews(){
        setContentView(R.layout.org_roster_layout);
        rosterLayout = findViewById(R.id.tab_roster_layout);
        emptyView  = findViewById(R.id.oh_no);

        backButton = findViewById(R.id.title_left_arrow);
        addButton = findViewById(R.id.title_right_add);

        initSearch();

        backButton.setOnClickListener(clickListener);
        addButton.setOnClickListener(clickListener);

        recyclerView = (SwipeRecyclerView) findViewById(R.id.tab_roster_SwipeRecyclerView);
        // The adapter receives rosterList and the header view built below. clickListener and
        // inflater must already be set, which is why onCreate assigns them before calling
        // initViews.
        adapter = new RosterAdapter(this, rosterList, createHeaderView(), null);
        recyclerView.setAdapter(adapter);
    }

    private View createHeaderView(){
        View headView = inflater.inflate(R.layout.org_roster_head_item, null);
        // Each header section gets its own listener that holds this activity.
        headView.findViewById(R.id.org_roster_head_item_tag_layout).setOnClickListener(new TagLayoutClickListener(this));
        headView.findViewById(R.id.org_roster_head_item_style_layout).setOnClickListener(new StyleLayoutClickListener(this));
        headView.findViewById(R.id.org_roster_head_item_leave_layout).setOnClickListener(new LeaveLayoutClickListener(this));
        return headView;
    }

    private void loadData(){
        UserInfo userInfo = UserInfo.getInstance(this);
        UserBean userBean = UserBean.getInstance(this);
        RosterListSubscriber subscriber = new RosterListSubscriber(this);
        // Without both user singletons, no request is sent at all. The -1 and null arguments are
        // passed through as they stand.
        if (userBean != null && userInfo != null){
            RosterListApi api = new RosterListApi();
            api.getRosterList(userBean.institution_id, -1, -1, -1, null,
                    getString(R.string.org_roster_zt_zt_str), subscriber);
        }
        // This refresh runs right after the request call, with whatever rosterList holds at that
        // moment.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    private void initSearch() {
        searchEdit = (EditText) findViewById(R.id.query);
        String hint = getResources().getString(R.string.im_search);
        searchEdit.setHint(hint);
        clearButton = (ImageButton) findViewById(R.id.search_clear);
        searchEdit.addTextChangedListener(new SearchTextWatcher(this));
        clearButton.setOnClickListener(new SearchClearClickListener(this));
    }

    final void hideKeyboard() {
        // Hides the soft keyboard only when the window's input mode is not the hidden state and
        // some view holds focus, because the window token comes from that focused view.
        if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                && getCurrentFocus() != null) {
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Released after super.finish(). The null check covers an adapter that was never created.
        if (adapter != null) {
            adapter.release();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request codes reload the list the same way. Any other code, or a result other than
        // OK, is ignored.
        switch (requestCode){
            case 0x1001:
                if (resultCode == RESULT_OK){
                    loadData();
                }
                break;
            case 0x1002:
                if (resultCode == RESULT_OK){
                    loadData();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters here. initViews uses clickListener, inflater and rosterList, so all three
        // must exist first, and loadData runs once the adapter is in place.
        clickListener = new ToolbarClickListener();
        inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        rosterList = new ArrayList<Roster>();
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        initViews();
        showProgress();
        loadData();
    }
}
