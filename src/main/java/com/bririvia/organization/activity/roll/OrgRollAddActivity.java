package com.bririvia.organization.activity.roll;

import android.widget.CheckBox;
import android.widget.EditText;

import com.bririvia.wutopon.Activity.BaseActivity;

/**
 * 发起点名：选一个预设标题或输入标题。PENDING(roll)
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
}
