package com.bririvia.wutopon.Activity;

/**
 * 修改密码页。PENDING(account)
 */
public class SettingPasswordActivity extends BaseActivity {

    void onPasswordSaved() {
        finish();
    }
}
