package com.bririvia.api.contact;

import com.utils.http.HttpClient;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

/**
 * 短信提醒：给学生的家长发缴费提醒短信，回复文本。
 */
public class RawUserApi {

    public void sendSms(String rosterId, Subscriber subscriber) {
        Map<String, Object> params = new HashMap<>();
        params.put("roster_id", rosterId);
        HttpClient.post("/overdue/sms", params, new UserTextCallback(this, subscriber));
    }
}
