/*
 * Form for adding, editing or auditing one child's roster entry together with its list of parents.
 * initViews picks the starting data from the intent: a Serializable "roster" extra is shown at
 * once, a "roster_id" extra triggers a detail request, and otherwise an empty Roster is created.
 * Parents are added through OrgRosterAddParentActivity under request 1 and removed through the
 * ParentRemoveListener callback; both paths edit parentList in place and refresh the adapter.
 * Saving copies the child form into roster and checks the required fields in a fixed order. It
 * then sends the entry through the audit API when hasAudit is set, or through the save API
 * otherwise.
 */
package com.bririvia.organization.activity.roster;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.appcommonlib.util.StringUtils;
import com.android.appcommonlib.util.ToastUtil;
import com.bririvia.Model.CommonInfo;
import com.bririvia.Model.Roster;
import com.bririvia.Model.UserBean;
import com.bririvia.Model.UserInfo;
import com.bririvia.roster.RosterAuditApi;
import com.bririvia.roster.RosterDetailApi;
import com.bririvia.roster.RosterSaveApi;
import com.bririvia.api.settings.CommonInfoApi;
import com.bririvia.listener.ParentRemoveListener;
import com.bririvia.organization.adapter.ParentListAdapter;
import com.bririvia.organization.widget.OrgRosterAddChildLayout;
import com.bririvia.wutopon.Activity.BasePictureActivity;
import com.bririvia.wutopon.org.R;
import com.bririvia.wutopon.widget.ChoisePictureLayout;
import com.bririvia.wutopon.widget.recyclerView.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class OrgRosterAddActivity extends BasePictureActivity implements ParentRemoveListener {
    /**
     * Read from the "hasAudit" extra. It hides the parent button and routes saving through the
     * audit API.
     */
    private boolean hasAudit = false;
    private FormClickListener clickListener;
    TextView rollBookTitle;
    private SwipeRecyclerView recyclerView;
    private LayoutInflater inflater;
    OrgRosterAddChildLayout childLayout;
    private ChoisePictureLayout picturePicker;
    private View saveButton;
    private ParentListAdapter parentAdapter;
    private List<UserInfo> parentList;
    private TextView parentButton;
    private LinearLayout parentButtonLayout;
    /**
     * The entry being edited. showRoster or initNewRoster sets it, and saveRoster writes into it
     * directly.
     */
    private Roster roster;
    private String rosterId;
    /**
     * Labels handed to the parent screen. The parent button does nothing while this is null.
     */
    String[] typeNames;
    /**
     * Starts non-null so it can always be passed to the parent screen.
     */
    CommonInfo commonInfo = new CommonInfo();

    public static void startForResult(Activity activity, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(activity, OrgRosterAddActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Extras are added only when present. A null roster here makes initViews fall through to the
     * roster_id or new-roster branch.
     */
    public static void startWithRoster(Activity activity, Roster roster, int requestCode) {
        Intent intent = new Intent();
        if (roster != null) {
            intent.putExtra("roster", roster);
        }
        intent.setClass(activity, OrgRosterAddActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startWithAudit(Activity activity, Roster roster, boolean hasAudit) {
        Intent intent = new Intent();
        if (roster != null) {
            intent.putExtra("roster", roster);
        }
        intent.putExtra("hasAudit", hasAudit);
        intent.setClass(activity, OrgRosterAddActivity.class);
        // Audit launches always use request code 0x1003, unlike the other starters, which take the
        // code from the caller.
        activity.startActivityForResult(intent, 0x1003);
    }

    /**
     * An empty id is not stored, so initViews creates a new roster instead of loading one.
     */
    public static void startWithRosterId(Activity activity, String rosterId, int requestCode) {
        Intent intent = new Intent();
        if (!TextUtils.isEmpty(rosterId)) {
            intent.putExtra("roster_id", rosterId);
        }
        intent.setClass(activity, OrgRosterAddActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    private void initViews(){
        setContentView(R.layout.org_roster_add_layout);
        View backButton = findViewById(R.id.title_left_arrow);
        backButton.setOnClickListener(clickListener);

        recyclerView = (SwipeRecyclerView) findViewById(R.id.org_roster_add_SwipeRecyclerView);
        // The parent button and the child form go into one inflated layout, which is handed to
        // ParentListAdapter together with parentList.
        parentButtonLayout = (LinearLayout) inflater.inflate(R.layout.org_roster_add_parent_btn, null);
        parentButton = (TextView) parentButtonLayout.findViewById(R.id.org_roster_add_parent_btn);
        childLayout = new OrgRosterAddChildLayout(mActivity);
        parentButtonLayout.addView(childLayout);
        parentAdapter = new ParentListAdapter(mActivity, parentList, null, parentButtonLayout, this);
        recyclerView.setAdapter(parentAdapter);

        rollBookTitle = (TextView) findViewById(R.id.title_roll_book);
        saveButton = findViewById(R.id.org_roster_add_save_btn);
        picturePicker = (ChoisePictureLayout) findViewById(R.id.org_roster_add_ChoisePictureLayout);
        if (getIntent() != null) {
            roster = (Roster) getIntent().getSerializableExtra("roster");
            hasAudit = getIntent().getBooleanExtra("hasAudit", false);
            rosterId = getIntent().getStringExtra("roster_id");
            if (roster != null) {
                if ("teacher_official".contains("parent")) {
                    rollBookTitle.setText(R.string.parents_roster_look_title);
                } else {
                    // For a roster passed in, hasAudit chooses between the add-student and
                    // update-student titles.
                    if (hasAudit) {
                        rollBookTitle.setText(R.string.org_roster_add_student_title_str);
                    } else {
                        rollBookTitle.setText(R.string.org_roster_update_student_title_str);
                    }
                }
                // showRoster both fills the child form and copies the roster's parents into
                // parentList.
                showRoster(roster);
            } else if (!TextUtils.isEmpty(rosterId)) {
                // On this path roster stays null until something else assigns it, so a save before
                // then fails on its first field write.
                loadRoster(rosterId);
            } else {
                initNewRoster();
            }
        } else {
            initNewRoster();
        }

        // Parents can be added only when not auditing.
        if (hasAudit) {
            parentButton.setVisibility(View.GONE);
        } else {
            parentButton.setVisibility(View.VISIBLE);
        }

        if ("teacher_official".contains("parent")) {
            saveButton.setVisibility(View.GONE);
            parentButton.setVisibility(View.GONE);
        } else {
            // Only the child icon, its layout, the parent button and the save button are wired
            // here. The back button was wired at the top of initViews.
            childLayout.findViewById(R.id.org_roster_add_child_icon_iv).setOnClickListener(clickListener);
            childLayout.findViewById(R.id.org_roster_add_child_icon_layout).setOnClickListener(clickListener);
            parentButton.setOnClickListener(clickListener);
            saveButton.setOnClickListener(clickListener);
        }
    }

    /**
     * One listener dispatches every form click by view id. Both child icon ids share the toggle
     * branch.
     */
    private class FormClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.title_left_arrow:
                    finish();
                    break;
                case R.id.org_roster_add_save_btn:
                    saveRoster();
                    break;
                case R.id.org_roster_add_parent_btn:
                    if (typeNames != null) {
                        // Request code 1 is the code onActivityResult matches to append the
                        // returned parent.
                        OrgRosterAddParentActivity.startForResult(mActivity, typeNames, commonInfo, 1);
                    }
                    break;
                case R.id.org_roster_add_child_icon_layout:
                case R.id.org_roster_add_child_icon_iv:
                    // Each tap flips the picture picker between shown and hidden.
                    if (picturePicker.getVisibility() == View.VISIBLE) {
                        // 正在显示，隐藏之
                        picturePicker.setVisibility(View.GONE);
                    } else {
                        picturePicker.setVisibility(View.VISIBLE);
                    }
                    break;
            }
        }
    }

    /**
     * Avatar and grade are copied before any check, and each field that passes is written before
     * the next is tested, so a failed save still leaves those values on roster. Checks run in this
     * order: name, sex, year, type, status, parents. The first failure shows its toast and stops.
     * Example: with name and sex filled but year empty, user_name and user_sex are written, then a
     * toast appears and nothing is sent.
     */
    private void saveRoster(){
        roster.user_img = childLayout.getAvatarImagePath();
        roster.grade = childLayout.getGradeStr();
        if (!TextUtils.isEmpty(childLayout.getChildName())) {
            roster.user_name = childLayout.getChildName().toString();
            if (StringUtils.isNotEmpty(childLayout.getSexStr())) {
                roster.user_sex = childLayout.getSexStr();
                if (!TextUtils.isEmpty(childLayout.getStudentYearStr())) {
                    roster.year = childLayout.getStudentYearStr();
                    // An existing list is cleared in place, keeping the same object, while a null
                    // or empty one is replaced by a new list. Tag and parent follow the same
                    // pattern.
                    if (roster.tg_type != null && roster.tg_type.size() > 0) {
                        roster.tg_type.clear();
                    } else {
                        roster.tg_type = new ArrayList<>();
                    }
                    if (childLayout.gettypeSel() != null && childLayout.gettypeSel().size() > 0) {
                        roster.tg_type.addAll(childLayout.gettypeSel());

                        if (roster.tag != null && roster.tag.size() > 0) {
                            roster.tag.clear();
                        } else {
                            roster.tag = new ArrayList<>();
                        }

                        // Tags are optional. An empty selection leaves roster.tag empty, and the
                        // save continues.
                        if (childLayout.gettagsSel() != null && childLayout.gettagsSel().size() > 0) {
                            roster.tag.addAll(childLayout.gettagsSel());
                        }

                        if (!TextUtils.isEmpty(childLayout.gettg_ztStr())) {
                            roster.tg_zt = childLayout.gettg_ztStr();

                            if (roster.parent != null && roster.parent.size() > 0) {
                                roster.parent.clear();
                            } else {
                                roster.parent = new ArrayList<UserInfo>();
                            }

                            // At least one parent is required before any request goes out.
                            if (parentList != null && parentList.size() > 0) {
                                roster.parent.addAll(parentList);

                                // Missing user singletons fall back to 0 for teacher_id and cm_id.
                                roster.teacher_id = UserInfo.getInstance(this) != null ? UserInfo.getInstance(this).user_id.intValue() : 0;
                                roster.cm_id = UserBean.getInstance(this) != null ? UserBean.getInstance(this).institution_id : 0;
                                showProgress();
                                RosterSaveSubscriber subscriber = new RosterSaveSubscriber(this);
                                // The audit call passes the fixed status "2". Both paths report
                                // back through the same RosterSaveSubscriber.
                                if (hasAudit) {
                                    RosterAuditApi api = new RosterAuditApi();
                                    api.auditRoster(roster, "2", subscriber);
                                } else {
                                    RosterSaveApi api = new RosterSaveApi();
                                    api.saveRoster(roster, subscriber);
                                }
                            } else {
                                ToastUtil.show(this, "请添加家长信息");
                            }
                        } else {
                            ToastUtil.show(this, "请选择托管状态");
                        }

                    } else {
                        ToastUtil.show(this, "请选择托管类型");
                    }
                } else {
                    ToastUtil.show(this, "请选择年级");
                }
            } else {
                ToastUtil.show(this, "请选择性别");
            }
        } else {
            ToastUtil.show(this, "请输入姓名");
        }
    }

    /**
     * Creates a fresh entry with empty tag and type lists, so the child form and the later
     * clear-or-create steps start from non-null lists.
     */
    public void initNewRoster(){
        roster = new Roster();
        roster.tag = new ArrayList<>();
        roster.tg_type = new ArrayList<>();
        childLayout.initAddRosterView(roster);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // parentList, clickListener and inflater must exist before initViews, which uses all
        // three. loadOptions is requested only after the views exist.
        parentList = new ArrayList<UserInfo>();
        clickListener = new FormClickListener();
        inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        initViews();
        loadOptions();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK for request 1 is handled. Anything else, including the 0x1003 audit
        // code, is ignored.
        switch (resultCode){
            case RESULT_OK:
                switch (requestCode){
                    case 1:
                        if(data != null){
                            Bundle bundle = data.getExtras();
                            if (bundle != null) {
                                Object obj = bundle.getSerializable("data");
                                // Only a UserInfo under the "data" key is accepted, and it is
                                // appended with no duplicate check.
                                if(obj != null && obj instanceof UserInfo){
                                    parentList.add((UserInfo) obj);
                                    notifyParentChanged();
                                }
                            }
                        }
                        break;
                }
                break;
        }
    }

    @Override
    public void removeParent(int position){
        // A position at or past the end is ignored. The position must not be negative.
        if(parentList != null && parentList.size() > position){
            parentList.remove(position);
            notifyParentChanged();
        }
    }

    public void showRoster(Roster roster){
        this.roster = roster;
        childLayout.initRosterView(roster);
        // parentList is emptied and refilled in place rather than replaced, which keeps the list
        // instance handed to the adapter. Clearing first also avoids duplicates when this runs
        // more than once.
        parentList.clear();
        if (roster != null && roster.parent != null && roster.parent.size() > 0){
            parentList.addAll(roster.parent);
        }
        notifyParentChanged();
    }

    /**
     * Shows progress, then asks RosterDetailApi for the entry. The response goes to a
     * RosterDetailSubscriber that holds this activity.
     */
    public void loadRoster(String rosterId){
        RosterDetailSubscriber subscriber = new RosterDetailSubscriber(this);
        showProgress();
        RosterDetailApi api = new RosterDetailApi();
        api.getRosterDetail(subscriber, rosterId);
    }

    public void notifyParentChanged(){
        if (parentAdapter != null){
            parentAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Options come from CommonInfoApi through AddRosterOptionsSubscriber. The true flag is passed
     * as it stands.
     */
    public void loadOptions(){
        AddRosterOptionsSubscriber subscriber = new AddRosterOptionsSubscriber(this);
        CommonInfoApi apis = new CommonInfoApi();
        apis.request(subscriber, true);
    }
}
