package com.bririvia.api.settings;

import com.bririvia.Model.TypeList;
import com.bririvia.wutopon.WTPApplication;
import com.utils.http.HttpClient;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

/**
 * 获取机构的托管类型，回复 {@link TypeList}。
 */
public class TypeInfoRequest {

    /**
     * With useCache and a stored TypeList, the stored one is emitted and nothing is sent.
     */
    public void request(int institutionId, Subscriber subscriber, boolean useCache) {
        if (useCache) {
            TypeList typeList = TypeList.getInstance(WTPApplication.getContext());
            if (typeList != null) {
                subscriber.onNext(typeList);
                subscriber.onCompleted();
                return;
            }
        }
        Map<String, Object> params = new HashMap<>();
        params.put("institution_id", institutionId);
        HttpClient.get("/institution/types", params, new TypeListCallback(this, subscriber));
    }
}
