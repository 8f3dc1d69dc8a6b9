/*
 * Publishes a post by POST to /post/add. PostAddCallback emits the reply text unparsed and then
 * completes.
 */
package com.bririvia.tags;

import com.google.gson.Gson;
import com.utils.http.HttpClient;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

/**
 * 在机构的互动区发一条动态（文字和已上传图片的地址），回复文本。
 */
public class PostAddRequest {

    /**
     * The picture addresses go as a JSON array in the form field "images".
     */
    public void addPost(int institutionId, int userId, String content, List<String> images, Subscriber subscriber) {
        Map<String, Object> params = new HashMap<>();
        params.put("institution_id", institutionId);
        params.put("user_id", userId);
        params.put("content", content);
        // Gson turns the list into one JSON string, e.g. ["a.jpg","b.jpg"]; an empty list goes as
        // [].
        params.put("images", new Gson().toJson(images));
        HttpClient.post("/post/add", params, new PostAddCallback(this, subscriber));
    }
}
