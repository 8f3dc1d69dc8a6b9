/*
 * Runs an active roll call: it shows the students still to sign and a horizontal strip of those
 * already signed. A tap on a pending row moves that student to the signed side and sends a sign
 * request for them. Three filter dialogs (class, year, tag) are built once their option lists
 * arrive. They store the selected values in fields and run SignFilterTask on a background thread.
 * Tapping the signed area opens OrgRollDetailsActivity when at least one sign exists.
 */
package com.bririvia.organization.activity.roll;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.appcommonlib.util.log.LogUtil;
import com.android.appcommonlib.widget.RecyclerView.layoutmanager.CustomLinearLayoutManager;
import com.bririvia.Model.CallInfo;
import com.bririvia.Model.SessionInfo;
import com.bririvia.Model.SignInfo;
import com.bririvia.Model.SignList;
import com.bririvia.Model.TypeInfo;
import com.bririvia.Model.UserBean;
import com.bririvia.Model.UserInfo;
import com.bririvia.api.call.SignListRequest;
import com.bririvia.api.call.SignRequest;
import com.bririvia.api.settings.CommonInfoApi;
import com.bririvia.api.settings.TypeInfoRequest;
import com.bririvia.organization.activity.roster.OrgRosterAddActivity;
import com.bririvia.organization.adapter.RollNoSignAdapter;
import com.bririvia.organization.adapter.RollSignAdapter;
import com.bririvia.wutopon.Activity.BaseActivity;
import com.bririvia.wutopon.BaseInfo;
import com.bririvia.wutopon.org.R;
import com.bririvia.wutopon.ui.dialog.ListDialog;
import com.bririvia.wutopon.widget.recyclerView.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class OrgRollStartActivity extends BaseActivity {
    /**
     * All three dialogs stay null until their create method runs, and the matching show method
     * ignores taps until then.
     */
    private Dialog classDialog;
    private Dialog yearDialog;
    private Dialog tagDialog;

    private View backArrow;
    TextView typeTv;
    TextView teamTv;
    TextView tagTv;
    private LinearLayout okLayout;
    private RelativeLayout okRvLayout;


    private CallInfo callInfo;

    private TextView timeTv;
    private TextView nameTv;
    private TextView signCountTv;

    private TextView addBtn;
    private View rootLayout;
    private View emptyView;
    private SwipeRecyclerView swipeRecyclerView;
    RollNoSignAdapter noSignAdapter;

    private RecyclerView okRecyclerView;
    private CustomLinearLayoutManager layoutManager;
    RollSignAdapter signAdapter;

    /**
     * noSignUsers and signedUsers mirror signList.no_sign and signList.sign. pendingUsers is what
     * noSignAdapter actually shows, so a sign-in removes the student from all of them.
     */
    List<SignInfo> noSignUsers = new ArrayList<SignInfo>();
    List<SignInfo> signedUsers = new ArrayList<SignInfo>();
    /**
     * Holds the loaded sign list; updateSignCount counts signList.sign, and SignClickListener
     * edits both of its inner lists.
     */
    public SignList signList;
    ArrayList<TypeInfo> typeList = new ArrayList<TypeInfo>();
    ArrayList<SessionInfo> sessionList = new ArrayList<SessionInfo>();
    /**
     * The three filter values are set by the dialog listeners and are empty when the first dialog
     * entry is chosen.
     */
    String selectedClass = "";
    String selectedYear = "";
    String selectedTag = "";
    /**
     * Lined up with the year dialog one position later, because YearSelectListener reads
     * yearSessions.get(which - 1).
     */
    ArrayList<SessionInfo> yearSessions = new ArrayList<SessionInfo>();
    private ToolbarClickListener clickListener;
    /**
     * A Handler built with no Looper binds to the constructing thread's Looper, here the main
     * thread, so its callback runs on the UI thread.
     */
    Handler handler = new Handler(new RefreshHandlerCallback(this));

    List<SignInfo> pendingUsers = new ArrayList<SignInfo>();


    /**
     * Passes the CallInfo as a serializable extra under "callInfo", the key onCreate reads back.
     * An intent without that extra gives null extras and fails in onCreate.
     */
    public static void start(Context context, CallInfo callInfo) {
        Intent intent = new Intent();
        intent.putExtra("callInfo", callInfo);
        intent.setClass(context, OrgRollStartActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.org_roll_start_layout);
        addBtn = (TextView) findViewById(R.id.org_roster_add_btn);
        rootLayout = findViewById(R.id.org_roll_start_layout);
        emptyView = findViewById(R.id.oh_no);
        backArrow = findViewById(R.id.title_left_arrow);

        typeTv = (TextView) findViewById(R.id.org_roll_start_flag_type_tv);
        teamTv = (TextView) findViewById(R.id.org_roll_start_flag_team_tv);
        tagTv = (TextView) findViewById(R.id.org_roll_start_flag_tag_tv);
        okLayout = (LinearLayout) findViewById(R.id.org_roll_start_ok_layout);
        okRvLayout = (RelativeLayout) findViewById(R.id.org_roll_start_ok_RV_layout);

        timeTv = (TextView) findViewById(R.id.org_roll_start_time_id);
        nameTv = (TextView) findViewById(R.id.org_roll_start_name_id);
        signCountTv = (TextView) findViewById(R.id.org_roll_start_count_id);
        swipeRecyclerView = (SwipeRecyclerView) findViewById(R.id.org_roll_start_SwipeRecyclerView);
        // callInfo is used without a null check by initNoSignAdapter, initSignRecycler's adapter
        // and loadSignList, so it must be present.
        callInfo = (CallInfo) this.getIntent().getExtras().getSerializable("callInfo");

        //button click listener.
        clickListener = new ToolbarClickListener();
        backArrow.setOnClickListener(clickListener);
        typeTv.setOnClickListener(clickListener);
        teamTv.setOnClickListener(clickListener);
        tagTv.setOnClickListener(clickListener);
        addBtn.setOnClickListener(clickListener);

        okLayout.setOnClickListener(clickListener);
        okRvLayout.setOnClickListener(clickListener);

        if (callInfo != null && !TextUtils.isEmpty(callInfo.call_time)) {
            timeTv.setText(callInfo.call_time);
        }
        if (callInfo != null && !TextUtils.isEmpty(callInfo.call_name)) {
            nameTv.setText(callInfo.call_name);
        }

        // Runs before any data loads; signList is still null, so the count shows 0.
        updateSignCount();

        // Both adapters wrap this activity's own lists, so later changes only need
        // notifyDataSetChanged rather than a new adapter.
        initNoSignAdapter();

        initSignRecycler();

        // Class and session lists load alongside the sign list; the filter dialogs can only open
        // after their create methods have been called.
        loadSignList();

        //获取点名频道筛选信息
        loadClassList();
        loadSessions();
    }

    private void signStudent(int userId) {
        SignResultSubscriber resultSubscriber = new SignResultSubscriber(this);
        UserInfo userInfo = UserInfo.getInstance(this);
        // Sends nothing when userId is -1 or no user is logged in. Otherwise it sends the call id,
        // the student id and the signing teacher's user_id.
        if (userId != -1 && userInfo != null) {
            new SignRequest().sign(callInfo.call_id, userId, userInfo.user_id, resultSubscriber);
        }
    }

    private void initNoSignAdapter() {
        // The pending list shows pendingUsers. call_status is passed so the adapter knows whether
        // the call is active.
        noSignAdapter = new RollNoSignAdapter(this,pendingUsers, null, null, new SignClickListener(), callInfo.call_status);
        swipeRecyclerView.setAdapter(noSignAdapter);
    }

    private class SignClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            Object tag = view.getTag();
            if (tag != null && tag instanceof Integer) {
                // Taps on pending rows do nothing unless the call is active.
                if (callInfo.call_status) {
                    int position = (Integer) tag;
                    // A stale row's position may lie past the list, which has shrunk since.
                    if (position < pendingUsers.size()) {
                        SignInfo signInfo = pendingUsers.get(position);
                        if (signInfo != null) {
                            //更新签到信息
                            signInfo.sign_time = BaseInfo.getCurrentTime();
                            signInfo.teacher = UserInfo.getInstance(OrgRollStartActivity.this);

                            //提交签到请求
                            signStudent(signInfo.child_id);

                            if (signedUsers != null) {
                                // Index 0 puts the newest sign at the front of both the strip and
                                // signList.sign.
                                signedUsers.add(0, signInfo);
                            }
                            signList.sign.add(0, signInfo);

                            // remove(Object) uses equals, so the same SignInfo instance is taken
                            // out of all three pending-side lists.
                            noSignUsers.remove(signInfo);
                            signList.no_sign.remove(signInfo);

                            //刷新总的列表
                            pendingUsers.remove(signInfo);

                            if (signAdapter != null) {
                                LogUtil.debug("mSignUserList", "mSignUserList=" + signedUsers.size());
                                signAdapter.notifyDataSetChanged();
                            }

                            if (noSignAdapter != null) {
                                LogUtil.debug("mNoSignUserList", "mNoSignUserList=" + noSignUsers.size());
                                noSignAdapter.notifyDataSetChanged();
                            }

                            //已点名人数
                            updateSignCount();
                        }
                    }
                }
            }
        }
    }


    private void initSignRecycler() {
        layoutManager = new CustomLinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // A horizontal layout manager turns the signed list into a single scrolling row.
        okRecyclerView = (RecyclerView) findViewById(R.id.org_roll_start_ok_RecyclerView);
        okRecyclerView.setHasFixedSize(true);
        okRecyclerView.setLayoutManager(layoutManager);
        signAdapter = new RollSignAdapter(this, signedUsers, callInfo, null, null);
        okRecyclerView.setAdapter(signAdapter);
    }


    /**
     * 点击事件监听器[头部+已点名列表]
     */
    private class ToolbarClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.title_left_arrow:      //返回
                    finish();
                    break;
                case R.id.org_roster_add_btn:
                    // Request code 1 is the one onActivityResult checks before reloading the sign
                    // list.
                    OrgRosterAddActivity.startWithRosterId(OrgRollStartActivity.this, "", 1);
                    break;
                case R.id.org_roll_start_flag_type_tv:
                    showClassDialog();
                    break;
                case R.id.org_roll_start_flag_team_tv:
                    showYearDialog();
                    break;
                case R.id.org_roll_start_flag_tag_tv:
                    showTagDialog();
                    break;
                case R.id.org_roll_start_ok_layout:             //前往点名详情页
                    // The details screen opens only when something is signed. This activity
                    // finishes, so going back from details does not return here.
                    if (signList != null && signList.sign != null) {
                        if (signList.sign.size() > 0) {
                            OrgRollDetailsActivity.start(OrgRollStartActivity.this, callInfo);
                            finish();
                        }
                    }
                    break;
                case R.id.org_roll_start_ok_RV_layout:            //前往点名详情页
                    if (signList != null && signList.sign != null) {
                        if (signList.sign.size() > 0) {
                            OrgRollDetailsActivity.start(OrgRollStartActivity.this, callInfo);
                            finish();
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * 生成Toolbar上的筛选Dialog
     */
    void createClassDialog(String[] classArray) {
        classDialog = ListDialog.create(this, "", classArray, new ClassSelectListener(this, classArray), null,
                true);
    }


    final void createYearDialog(String[] yearArray) {
        yearDialog = ListDialog.create(this, "", yearArray, new YearSelectListener(this, yearArray), null, true);
    }


    final void createTagDialog(String[] tagArray) {
        tagDialog = ListDialog.create(this, "", tagArray, new GradeDialogClickListener(this, tagArray), null,
                true);
    }


    private void showClassDialog() {
        if (classDialog != null && !classDialog.isShowing()) {
            classDialog.show();
        }
    }

    private void showYearDialog() {
        if (yearDialog != null && !yearDialog.isShowing()) {
            yearDialog.show();
        }
    }

    private void showTagDialog() {
        if (tagDialog != null && !tagDialog.isShowing()) {
            tagDialog.show();
        }
    }

    private void loadClassList() {
        TypeListSubscriber subscriber = new TypeListSubscriber(this);
        UserBean userBean = UserBean.getInstance(this);
        if (userBean != null) {
            // With no UserBean instance, no class request is sent.
            new TypeInfoRequest().request(userBean.institution_id, subscriber, true);
        }
    }

    private void loadSessions() {
        CommonInfoSubscriber subscriber = new CommonInfoSubscriber(this);
        new CommonInfoApi().request(subscriber, true);
    }

    /**
     * Loads every sign for this call with -1 for the three filter arguments, showing progress
     * until StartSignListSubscriber handles the result.
     */
    private void loadSignList() {
        StartSignListSubscriber signListSubscriber = new StartSignListSubscriber(this);
        showProgress();
        new SignListRequest().load(callInfo.call_id, -1, -1, -1, signListSubscriber);
    }


    /**
     * Each call starts a new thread for a new SignFilterTask, so rapid selections can run several
     * tasks at once.
     */
    final void reloadData() {
        SignFilterTask signFilterTask = new SignFilterTask(this);
        new Thread(signFilterTask).start();
    }

    /**
     * 刷新已点名人数
     */
    public void updateSignCount() {
        int dataSize = 0;
        if (signList != null && signList.sign != null) {
            dataSize = signList.sign.size();
        }
        // The count goes into a string resource, and three spans then recolor it.
        String stringFormatStr = getString(R.string.org_roll_signed_num_str, dataSize);
        SpannableStringBuilder style = new SpannableStringBuilder(stringFormatStr);      //字体样式、改变颜色。
        style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_default)), 0, 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        // The first two characters and the last one keep the default color, and everything between
        // is highlighted. For example, a 7-character string gets indices 0–1 default, 2–5
        // highlight and 6 default.
        style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_heightlight_02)), 2, stringFormatStr.length() - 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_default)), stringFormatStr.length() - 1, stringFormatStr.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        signCountTv.setText(style);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK with request code 1, the roster-add launch, reloads the sign list. Other
        // results are ignored.
        switch (resultCode) {
            case Activity.RESULT_OK:
                if (requestCode == 1) {
                    loadSignList();
                }
                break;
            default:
                break;
        }
    }


}
