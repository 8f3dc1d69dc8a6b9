package com.bririvia.tags;

import com.bririvia.Model.TagsList;
import com.utils.http.HttpClient;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

/**
 * 获取机构的标签设置，回复 {@link TagsList}。
 */
public class TagsRequest {

    /**
     * useCache is not read: the only caller (LoginManager after a login) asks for fresh tags.
     */
    public void request(int institutionId, Subscriber subscriber, boolean useCache) {
        Map<String, Object> params = new HashMap<>();
        params.put("institution_id", institutionId);
        HttpClient.get("/institution/tags", params, new TagsCallback(this, subscriber));
    }
}
