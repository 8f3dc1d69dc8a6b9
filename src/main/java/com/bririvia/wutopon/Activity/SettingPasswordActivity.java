/*
 * Reads a new password, refuses an empty one with a toast, and sends it through ProfileApi with
 * the logged-in user's id. SetPasswordSubscriber gets this activity and the password, and
 * onPasswordSaved closes the screen. The back arrow and the save button share a
 * SettingPasswordClickListener.
 */
package com.bririvia.wutopon.Activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.android.appcommonlib.util.ToastUtils;
import com.bririvia.Model.UserBean;
import com.bririvia.api.contact.ProfileApi;
import com.bririvia.wutopon.org.R;

/**
 * 修改密码页：保存成功后关闭。
 */
public class SettingPasswordActivity extends BaseActivity {

    EditText passwordEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_password_layout);
        passwordEdit = (EditText) findViewById(R.id.setting_password_et);
        SettingPasswordClickListener listener = new SettingPasswordClickListener(this);
        findViewById(R.id.title_left_arrow).setOnClickListener(listener);
        findViewById(R.id.setting_password_save_btn).setOnClickListener(listener);
    }

    void save() {
        // Not trimmed, so the password is sent exactly as typed, spaces included.
        String password = passwordEdit.getText().toString();
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showToast(this, R.string.setting_password_empty_str);
            return;
        }
        new ProfileApi().changePassword(UserBean.getInstance(this).user_id, password,
                new SetPasswordSubscriber(this, password));
    }

    void onPasswordSaved() {
        finish();
    }
}
