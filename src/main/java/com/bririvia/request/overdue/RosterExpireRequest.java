/*
 * Sends one GET to /overdue/pays for the roster id. PayListCallback turns the reply array into a
 * PayList for the subscriber, or reports an error carrying the raw body.
 */
package com.bririvia.request.overdue;

import com.bririvia.Model.PayList;
import com.utils.http.HttpClient;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

/**
 * 获取一名学生的缴费记录，回复 {@link PayList}。
 */
public class RosterExpireRequest {

    public void requestRosterExpire(Subscriber listener, String rosterId) {
        Map<String, Object> params = new HashMap<>();
        params.put("roster_id", rosterId);
        HttpClient.get("/overdue/pays", params, new PayListCallback(this, listener));
    }
}
