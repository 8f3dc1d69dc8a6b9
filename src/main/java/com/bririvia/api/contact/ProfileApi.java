/*
 * Account endpoints. register and resetPassword differ only in path and share the private post
 * helper, which sends account, password and SMS code. changePassword sends a user id and the new
 * password instead. All three hand the reply to ProfileTextCallback with the caller's subscriber.
 */
package com.bririvia.api.contact;

import com.utils.http.HttpClient;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

/**
 * 注册、找回密码（均凭短信验证码）和修改密码，回复服务器的提示文字。
 */
public class ProfileApi {

    public void register(String account, String password, String code, Subscriber subscriber) {
        post("/user/register", account, password, code, subscriber);
    }

    public void resetPassword(String account, String password, String code, Subscriber subscriber) {
        post("/user/reset", account, password, code, subscriber);
    }

    /**
     * userId is boxed, so a null id goes into the map as a null value.
     */
    public void changePassword(Integer userId, String password, Subscriber subscriber) {
        Map<String, Object> params = new HashMap<>();
        params.put("user_id", userId);
        params.put("password", password);
        HttpClient.post("/user/password", params, new ProfileTextCallback(this, subscriber));
    }

    /**
     * Shared form for the code-verified flows, which keeps the three keys identical across both
     * paths.
     */
    private void post(String path, String account, String password, String code, Subscriber subscriber) {
        Map<String, Object> params = new HashMap<>();
        params.put("account", account);
        params.put("password", password);
        params.put("code", code);
        HttpClient.post(path, params, new ProfileTextCallback(this, subscriber));
    }
}
