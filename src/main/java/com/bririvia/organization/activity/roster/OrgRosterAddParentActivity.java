/*
 * Shows a form for one parent of a student: a name field, a phone field and a spinner of relation
 * names that the caller passes in. startForResult puts the names under "typeNames", and onCreate
 * reads them back to fill the spinner. onCreate hands the back arrow and the complete button to
 * one AddParentClickListener.
 */
package com.bririvia.organization.activity.roster;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import com.bririvia.Model.CommonInfo;
import com.bririvia.wutopon.Activity.BaseActivity;
import com.bririvia.wutopon.org.R;

/**
 * 为学生添加一位家长：姓名、手机号和关系；结果以 Serializable 的 UserInfo 放在 "data" 里返回。
 */
public class OrgRosterAddParentActivity extends BaseActivity {

    EditText nameEdit;
    EditText phoneEdit;
    Spinner typeSpinner;

    /**
     * typeNames are the relation names to choose from.
     */
    public static void startForResult(Activity activity, String[] typeNames, CommonInfo commonInfo, int requestCode) {
        // The relation names must be put into the intent here, because onCreate builds the
        // spinner's adapter from this extra.
        Intent intent = new Intent();
        intent.putExtra("typeNames", typeNames);
        intent.setClass(activity, OrgRosterAddParentActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.org_roster_add_parent_layout);
        nameEdit = (EditText) findViewById(R.id.org_roster_add_parent_name_et);
        phoneEdit = (EditText) findViewById(R.id.org_roster_add_parent_phone_et);
        typeSpinner = (Spinner) findViewById(R.id.org_roster_add_parent_type_sp);
        // simple_spinner_dropdown_item is used for both the closed spinner and its drop-down, so
        // both show the same row layout.
        typeSpinner.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item,
                getIntent().getStringArrayExtra("typeNames")));
        AddParentClickListener listener = new AddParentClickListener(this);
        findViewById(R.id.title_left_arrow).setOnClickListener(listener);
        findViewById(R.id.title_complete_btn).setOnClickListener(listener);
    }
}
