/*
 * Sends two single-field SMS requests through one helper: a code to a phone number, or a payment
 * reminder for a roster id. Replies go to UserTextCallback.
 */
package com.bririvia.api.contact;

import com.utils.http.HttpClient;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

/**
 * 短信：发送验证码；给学生的家长发缴费提醒。回复服务器的提示文字。
 */
public class RawUserApi {

    public void sendSms(String phone, Subscriber subscriber) {
        post("/sms/send", "phone", phone, subscriber);
    }

    public void sendReminder(String rosterId, Subscriber subscriber) {
        post("/overdue/sms", "roster_id", rosterId, subscriber);
    }

    /**
     * Each request carries exactly one form field, named by the caller.
     */
    private void post(String path, String name, String value, Subscriber subscriber) {
        Map<String, Object> params = new HashMap<>();
        params.put(name, value);
        HttpClient.post(path, params, new UserTextCallback(this, subscriber));
    }
}
