package com.bririvia.api.call;

import com.bririvia.Model.SignList;
import com.utils.http.HttpClient;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

/**
 * 获取一次点名的学生（已签到、未签到），回复 {@link SignList}。
 */
public class SignListRequest {

    /**
     * The filters are not sent (the only caller passes -1 for each): the roll-call screen filters the
     * students itself.
     */
    public void load(int callId, int typeId, int year, int tagId, Subscriber subscriber) {
        Map<String, Object> params = new HashMap<>();
        params.put("call_id", callId);
        HttpClient.get("/call/signs", params, new SignListCallback(this, subscriber));
    }
}
