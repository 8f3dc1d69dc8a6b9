package com.bririvia.wutopon.easemob.Utils;

/**
 * 登录即时通讯（环信）账号。PENDING(account)
 */
public class IM_LoginUtils {

    public static void login(String userName, String password) {
    }
}
