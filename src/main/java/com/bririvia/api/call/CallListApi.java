/*
 * Builds the paging query for one page of an institution's calls and hands the reply, with the
 * subscriber, to CallListCallback.
 */
package com.bririvia.api.call;

import com.bririvia.Model.CallList;
import com.utils.http.HttpClient;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

/**
 * 获取点名册的一页，回复 {@link CallList}。
 */
public class CallListApi {

    /**
     * Pages start at 1.
     */
    public void getCallList(int institutionId, int pageIndex, int pageSize, Subscriber subscriber) {
        Map<String, Object> params = new HashMap<>();
        params.put("institution_id", institutionId);
        params.put("page_index", pageIndex);
        params.put("page_size", pageSize);
        // For example, institution 7, page 2 and size 20 are sent as those three values under
        // their keys.
        HttpClient.get("/call/list", params, new CallListCallback(this, subscriber));
    }
}
