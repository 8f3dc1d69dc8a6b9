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
     * A filter of -1 is not sent, so it lets every student through.
     */
    public void load(int callId, int typeId, int year, int tagId, Subscriber subscriber) {
        Map<String, Object> params = new HashMap<>();
        params.put("call_id", callId);
        params.put("type_id", typeId != -1 ? typeId : null);
        params.put("year", year != -1 ? year : null);
        params.put("tag_id", tagId != -1 ? tagId : null);
        HttpClient.get("/call/signs", params, new SignListCallback(this, subscriber));
    }
}
