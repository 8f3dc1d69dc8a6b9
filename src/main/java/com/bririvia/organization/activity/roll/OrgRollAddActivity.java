/*
 * Lets the user start a roll call with a title taken from four preset checkboxes or a text field.
 * The boxes share one TitleCheckListener that writes titleName, and the field has an
 * AddTitleWatcher. The add button calls submit, which stops with a toast on an empty title.
 * Otherwise it sends today's date, the title, the institution id and the user id through
 * OrgSubmitRequest, and CallAddSubscriber receives the reply.
 */
package com.bririvia.organization.activity.roll;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.EditText;

import com.android.appcommonlib.util.ToastUtil;
import com.bririvia.Model.UserBean;
import com.bririvia.Model.UserInfo;
import com.bririvia.api.call.OrgSubmitRequest;
import com.bririvia.wutopon.Activity.BaseActivity;
import com.bririvia.wutopon.BaseInfo;
import com.bririvia.wutopon.org.R;

/**
 * 发起点名：选一个预设标题或输入标题，以今天的日期发起。
 */
public class OrgRollAddActivity extends BaseActivity {

    /**
     * The chosen or typed title; "" when none.
     */
    String titleName = "";
    CheckBox firstTitleBox;
    CheckBox secondTitleBox;
    CheckBox thirdTitleBox;
    CheckBox fourthTitleBox;
    EditText titleEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.org_roll_add_layout);
        firstTitleBox = (CheckBox) findViewById(R.id.org_roll_add_first_cb);
        secondTitleBox = (CheckBox) findViewById(R.id.org_roll_add_second_cb);
        thirdTitleBox = (CheckBox) findViewById(R.id.org_roll_add_third_cb);
        fourthTitleBox = (CheckBox) findViewById(R.id.org_roll_add_fourth_cb);
        titleEdit = (EditText) findViewById(R.id.org_roll_add_title_et);

        // One listener serves all four boxes, so checking one unchecks the other three and at most
        // one preset stays chosen.
        TitleCheckListener checkListener = new TitleCheckListener(this);
        firstTitleBox.setOnCheckedChangeListener(checkListener);
        secondTitleBox.setOnCheckedChangeListener(checkListener);
        thirdTitleBox.setOnCheckedChangeListener(checkListener);
        fourthTitleBox.setOnCheckedChangeListener(checkListener);
        titleEdit.addTextChangedListener(new AddTitleWatcher(this));

        AddClickListener clickListener = new AddClickListener(this);
        findViewById(R.id.title_left_arrow).setOnClickListener(clickListener);
        findViewById(R.id.org_roll_add_btn).setOnClickListener(clickListener);
    }

    void submit() {
        // TextUtils.isEmpty covers both null and "", so unchecking the chosen preset, which resets
        // titleName to "", stops a submit here.
        if (TextUtils.isEmpty(titleName)) {
            ToastUtil.showRes(this, R.string.org_roll_add_title_empty_str);
            return;
        }
        UserBean userBean = UserBean.getInstance(this);
        UserInfo userInfo = UserInfo.getInstance(this);
        // If UserBean or UserInfo gives null, nothing is sent and no progress indicator appears,
        // so the tap has no visible effect.
        if (userBean != null && userInfo != null) {
            showProgress();
            new OrgSubmitRequest().submit(BaseInfo.getCurrentDate(), titleName, userBean.institution_id, userInfo.user_id,
                    new CallAddSubscriber(this));
        }
    }
}
