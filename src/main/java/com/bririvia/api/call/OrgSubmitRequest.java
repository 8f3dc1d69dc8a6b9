/*
 * Creates a call by POSTing its start time, title, institution and creating user to /call/create,
 * then hands the reply to CallInfoCallback with the subscriber.
 */
package com.bririvia.api.call;

import com.bririvia.Model.CallInfo;
import com.utils.http.HttpClient;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

/**
 * 发起一次点名，回复新建的 {@link CallInfo}。
 */
public class OrgSubmitRequest {

    public void submit(String startDate, String title, int institutionId, int userId, Subscriber subscriber) {
        Map<String, Object> params = new HashMap<>();
        // startDate is passed through unchanged as call_time; no format is checked here.
        params.put("call_time", startDate);
        params.put("call_name", title);
        params.put("institution_id", institutionId);
        params.put("user_id", userId);
        HttpClient.post("/call/create", params, new CallInfoCallback(this, subscriber));
    }
}
