/*
 * A screen for entering a new organization name. It can be opened for a result with a prefilled
 * name, or started plainly. On save it checks the trimmed name and returns it under "orgName" with
 * RESULT_OK. The back arrow finishes without setting a result.
 */
package com.bririvia.organization.activity.company;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.android.appcommonlib.util.ToastUtils;
import com.bririvia.wutopon.Activity.BaseActivity;
import com.bririvia.wutopon.org.R;

/**
 * 创立机构页面
 */
public class OrgRegisterOrgActivity extends BaseActivity {
    /**
     * Empty by default so the view has text when no extras arrive; if extras exist without the
     * key, getString returns null instead.
     */
    private String orgName = "";
    private RegisterClickListener clickListener;
    private TextView orgNameView;

    public static void startWithName(Activity activity, String orgName) {
        Intent intent = new Intent();
        intent.setClass(activity, OrgRegisterOrgActivity.class);
        intent.putExtra("orgName", orgName);
        // Request code 0x1005 lets the caller match the returned name in onActivityResult.
        activity.startActivityForResult(intent, 0x1005);
    }

    /**
     * Started without a request code, so any result this screen sets does not reach the starting
     * context.
     */
    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, OrgRegisterOrgActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null && getIntent().getExtras() != null) {
            orgName = getIntent().getExtras().getString("orgName");
        }
        // Created before the layout is set, because both buttons below get this one listener.
        clickListener = new RegisterClickListener();
        setContentView(R.layout.org_register_org_activity);

        orgNameView = (TextView) findViewById(R.id.org_register_org_et);
        orgNameView.setText(orgName);
        findViewById(R.id.title_left_arrow).setOnClickListener(clickListener);
        findViewById(R.id.org_save_btn).setOnClickListener(clickListener);

    }

    private class RegisterClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            switch (id) {
                case R.id.title_left_arrow:
                    OrgRegisterOrgActivity.this.finish();
                    break;
                case R.id.org_save_btn:
                    // 判断新机构名称是否有效
                    if (orgNameView.getText() == null
                            || TextUtils.isEmpty(orgNameView.getText().toString().trim())) {
                        // Blank or whitespace-only input shows a toast and returns, leaving the
                        // screen open.
                        ToastUtils.show(OrgRegisterOrgActivity.this,
                                R.string.org_register_org_name_empty_str);
                        return;
                    }
                    // Trimmed again for the result; for example, "  abc  " is returned as "abc".
                    String newName = orgNameView.getText().toString().trim();

                    // 回传创立机构的名称
                    Intent intent = new Intent();
                    intent.putExtra("orgName", newName);

                    // The result is set before finish, so the caller receives RESULT_OK together
                    // with the name.
                    setResult(RESULT_OK, intent);
                    OrgRegisterOrgActivity.this.finish();
                    break;
            }
        }
    }
}
