/*
 * Posts either the account and password to /user/login, or the account and SMS code to
 * /user/sms_login. Both use UserBeanCallback, which stores the returned account and sets the login
 * status before the subscriber hears of it.
 */
package com.bririvia.role;

import com.utils.http.HttpClient;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

/**
 * 登录：账号密码登录或短信验证码登录，回复 {@link com.bririvia.Model.UserBean}，其回调保存登录信息。
 */
public class LoginApi {

    public void login(String account, String password, Subscriber subscriber) {
        Map<String, Object> params = new HashMap<>();
        params.put("account", account);
        params.put("password", password);
        HttpClient.post("/user/login", params, new UserBeanCallback(this, subscriber));
    }

    public void smsLogin(String account, String code, Subscriber subscriber) {
        Map<String, Object> params = new HashMap<>();
        params.put("account", account);
        params.put("code", code);
        HttpClient.post("/user/sms_login", params, new UserBeanCallback(this, subscriber));
    }
}
