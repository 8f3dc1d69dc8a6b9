package com.bririvia.tags;

import com.bririvia.Model.TagsList;
import com.bririvia.wutopon.WTPApplication;
import com.utils.http.HttpClient;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

/**
 * 获取机构的标签设置，回复 {@link TagsList}。
 */
public class TagsRequest {

    /**
     * With useCache and a stored TagsList, the stored one is emitted and nothing is sent.
     */
    public void request(int institutionId, Subscriber subscriber, boolean useCache) {
        if (useCache) {
            TagsList tagsList = TagsList.getInstance(WTPApplication.getContext());
            if (tagsList != null) {
                subscriber.onNext(tagsList);
                subscriber.onCompleted();
                return;
            }
        }
        Map<String, Object> params = new HashMap<>();
        params.put("institution_id", institutionId);
        HttpClient.get("/institution/tags", params, new TagsCallback(this, subscriber));
    }
}
