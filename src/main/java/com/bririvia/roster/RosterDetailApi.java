/*
 * Fetches one student's record with a GET to /roster/detail carrying the id; RosterCallback passes
 * the outcome to the subscriber.
 */
package com.bririvia.roster;

import com.bririvia.Model.Roster;
import com.utils.http.HttpClient;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

/**
 * 获取一名学生的资料，回复 {@link Roster}。
 */
public class RosterDetailApi {

    public void getRosterDetail(Subscriber subscriber, String rosterId) {
        Map<String, Object> params = new HashMap<>();
        params.put("roster_id", rosterId);
        HttpClient.get("/roster/detail", params, new RosterCallback(this, subscriber));
    }
}
