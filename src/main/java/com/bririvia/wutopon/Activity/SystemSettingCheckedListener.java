/*
 * Applies the sound and vibration switches on the settings screen. Each change goes to the
 * activity's notice manager at once and is also recorded through BaseInfo. Changes on other views
 * are ignored.
 */
package com.bririvia.wutopon.Activity;

import android.widget.CompoundButton;

import com.bririvia.wutopon.BaseInfo;
import com.bririvia.wutopon.org.R;

class SystemSettingCheckedListener implements CompoundButton.OnCheckedChangeListener{

    final SystemSettingActivity activity;

    SystemSettingCheckedListener(SystemSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton v, boolean isChecked) {

        switch(v.getId()){
            case R.id.system_setting_sound_cc_id:{
                activity.noticeManager.setNoticeBySound(isChecked);
                BaseInfo.setSoundStatus(activity, isChecked);
                break;
            }
            case R.id.system_setting_shock_cc_id:{
                activity.noticeManager.setNoticedByVibrate(isChecked);
                BaseInfo.setShockStatus(activity, isChecked);
                break;
            }
            default:{
                break;
            }
        }
    }
}
