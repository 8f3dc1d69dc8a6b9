/*
 * Handles the settings screen's title back arrow, which closes the screen, and the exit button,
 * which blanks the stored login password before running the full logout.
 */
package com.bririvia.wutopon.Activity;

import android.view.View;

import com.bririvia.wutopon.BaseInfo;
import com.bririvia.wutopon.org.R;

class SystemSettingClickListener implements View.OnClickListener {

    final SystemSettingActivity activity;

    SystemSettingClickListener(SystemSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.title_left_arrow:{
                activity.finish();
                break;
            }
            case R.id.system_setting_exit_id:{

                //清除登录密码
                BaseInfo.setLoginPasswrod(activity, "");

                LoginManager.getInstance().logout(activity);
                break;
            }
            default:{
                break;
            }
        }
    }
}
