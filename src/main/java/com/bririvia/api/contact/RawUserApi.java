package com.bririvia.api.contact;

import com.utils.http.HttpClient;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

/**
 * 发送短信验证码，回复服务器的提示文字。
 */
public class RawUserApi {

    public void sendSms(String phone, Subscriber subscriber) {
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        HttpClient.post("/sms/send", params, new UserTextCallback(this, subscriber));
    }
}
