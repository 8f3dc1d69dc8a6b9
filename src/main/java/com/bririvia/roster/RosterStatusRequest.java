/*
 * Sends a student's new status by POST to /roster/status. RosterStatusCallback emits the response
 * text unparsed and then completes, or reports only the failure message.
 */
package com.bririvia.roster;

import com.utils.http.HttpClient;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

/**
 * 修改学生的托管状态（如在托、离校），回复文本。
 */
public class RosterStatusRequest {

    public void updateStatus(String rosterId, String status, Subscriber subscriber) {
        Map<String, Object> params = new HashMap<>();
        params.put("roster_id", rosterId);
        params.put("tg_zt", status);
        HttpClient.post("/roster/status", params, new RosterStatusCallback(this, subscriber));
    }
}
