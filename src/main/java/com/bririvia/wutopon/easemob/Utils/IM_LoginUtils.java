/*
 * Passes the user name and password straight to the chat SDK's EMChatManager.login, with no
 * callback.
 */
package com.bririvia.wutopon.easemob.Utils;

import com.easemob.chat.EMChatManager;

/**
 * 登录即时通讯（环信）账号。
 */
public class IM_LoginUtils {

    public static void login(String userName, String password) {
        EMChatManager.getInstance().login(userName, password);
    }
}
