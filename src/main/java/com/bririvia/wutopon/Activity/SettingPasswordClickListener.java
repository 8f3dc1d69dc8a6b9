package com.bririvia.wutopon.Activity;

import android.view.View;

import com.bririvia.wutopon.org.R;

/**
 * Handles the back arrow and the save button of the change-password screen.
 */
class SettingPasswordClickListener implements View.OnClickListener {

    final SettingPasswordActivity activity;

    SettingPasswordClickListener(SettingPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.setting_password_save_btn) {
            activity.save();
        } else {
            activity.finish();
        }
    }
}
