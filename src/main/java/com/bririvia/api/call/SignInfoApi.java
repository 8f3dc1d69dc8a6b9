/*
 * Fetches one call's signs from /call/signs with a caller-chosen group_type, and passes the reply
 * to SignInfoCallback.
 */
package com.bririvia.api.call;

import com.bririvia.Model.SignList;
import com.utils.http.HttpClient;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

/**
 * 获取一次点名的已签到学生，按分组（老师、班级、签到方式）排好，回复 {@link SignList}。
 */
public class SignInfoApi {

    public void loadByType(int callId, String groupType, Subscriber subscriber) {
        Map<String, Object> params = new HashMap<>();
        params.put("call_id", callId);
        // SignListRequest uses the same path; only this added key differs.
        params.put("group_type", groupType);
        HttpClient.get("/call/signs", params, new SignInfoCallback(this, subscriber));
    }
}
