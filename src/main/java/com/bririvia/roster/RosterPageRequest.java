/*
 * Fetches one page of enrollment applications by GET. RosterPageCallback parses the body into a
 * RosterList and emits it once. If parsing fails, it sends onError with the raw body.
 */
package com.bririvia.roster;

import com.bririvia.Model.RosterList;
import com.utils.http.HttpClient;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

/**
 * 获取入学申请的一页，回复 {@link RosterList}。
 */
public class RosterPageRequest {

    /**
     * Pages start at 1.
     */
    public void requestPage(Subscriber subscriber, int pageIndex, int pageSize, int institutionId) {
        Map<String, Object> params = new HashMap<>();
        params.put("institution_id", institutionId);
        params.put("page_index", pageIndex);
        params.put("page_size", pageSize);
        HttpClient.get("/roster/apply/list", params, new RosterPageCallback(this, subscriber));
    }
}
