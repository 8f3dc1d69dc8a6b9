/*
 * Fetches an institution's posts by GET with its id; PostListCallback parses the reply as a
 * PostInfo array and emits it.
 */
package com.bririvia.api.post;

import com.bririvia.Model.PostInfo;
import com.utils.http.HttpClient;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

/**
 * 获取机构互动区的动态，新的在前，回复 {@link PostInfo} 数组。
 */
public class PostListApi {

    public void getPosts(int institutionId, Subscriber subscriber) {
        Map<String, Object> params = new HashMap<>();
        params.put("institution_id", institutionId);
        HttpClient.get("/post/list", params, new PostListCallback(this, subscriber));
    }
}
