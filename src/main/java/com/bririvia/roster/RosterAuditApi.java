package com.bririvia.roster;

import com.bririvia.Model.Roster;
import com.utils.http.HttpClient;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

/**
 * 审核入学申请：保存学生资料并设置申请状态，回复文本。
 */
public class RosterAuditApi {

    /**
     * The roster goes as its JSON in the form field "data", with the new application state.
     */
    public void auditRoster(Roster roster, String state, Subscriber subscriber) {
        Map<String, Object> params = new HashMap<>();
        params.put("data", roster.toString());
        params.put("state", state);
        HttpClient.post("/roster/audit", params, new RosterAuditCallback(this, subscriber));
    }
}
