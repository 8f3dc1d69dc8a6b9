package com.bririvia.wutopon.Activity;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMChatOptions;

/**
 * 系统设置页：新消息声音、振动提醒和退出登录。PENDING(account)
 */
public class SystemSettingActivity extends BaseActivity {

    EMChatOptions noticeManager = EMChatManager.getInstance().getChatOptions();
}
