/*
 * Shows the sound and vibration switches set to their saved values from BaseInfo and keeps the
 * chat SDK's options in noticeManager. Changes to the switches go to one
 * SystemSettingCheckedListener, and clicks on back and exit go to one SystemSettingClickListener.
 */
package com.bririvia.wutopon.Activity;

import android.os.Bundle;
import android.widget.CompoundButton;

import com.bririvia.wutopon.BaseInfo;
import com.bririvia.wutopon.org.R;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMChatOptions;

/**
 * 系统设置页：新消息声音、震动提醒（保存并应用到即时通讯的选项）和退出登录。
 */
public class SystemSettingActivity extends BaseActivity {

    EMChatOptions noticeManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.system_setting_layout);
        noticeManager = EMChatManager.getInstance().getChatOptions();

        CompoundButton sound = (CompoundButton) findViewById(R.id.system_setting_sound_cc_id);
        CompoundButton shock = (CompoundButton) findViewById(R.id.system_setting_shock_cc_id);
        // The switches are set before their listener is attached, so loading the saved values does
        // not fire a change that would write them back.
        sound.setChecked(BaseInfo.getSoundStatus(this));
        shock.setChecked(BaseInfo.getShockStatus(this));
        SystemSettingCheckedListener checkedListener = new SystemSettingCheckedListener(this);
        sound.setOnCheckedChangeListener(checkedListener);
        shock.setOnCheckedChangeListener(checkedListener);

        SystemSettingClickListener clickListener = new SystemSettingClickListener(this);
        findViewById(R.id.title_left_arrow).setOnClickListener(clickListener);
        findViewById(R.id.system_setting_exit_id).setOnClickListener(clickListener);
    }
}
