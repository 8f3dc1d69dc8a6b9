/*
 * GETs one organisation by id from /org/detail. OrgDetailCallback parses the reply as OrgInfo,
 * emits it and completes, or else reports an error.
 */
package com.bririvia.net.org;

import com.bririvia.Model.OrgInfo;
import com.utils.http.HttpClient;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

/**
 * 获取机构资料，回复 {@link OrgInfo}。
 */
public class OrgDetailRequest {

    public void requestOrgDetail(int orgId, Subscriber subscriber) {
        Map<String, Object> params = new HashMap<>();
        params.put("org_id", orgId);
        HttpClient.get("/org/detail", params, new OrgDetailCallback(this, subscriber));
    }
}
