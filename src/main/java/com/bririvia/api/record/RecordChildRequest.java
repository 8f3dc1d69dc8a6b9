/*
 * Sends the institution id and the day string as query parameters to /record/children;
 * RecordChildCallback handles the reply for the subscriber. The day isn't validated here.
 */
package com.bririvia.api.record;

import com.bririvia.Model.RecordChildList;
import com.utils.http.HttpClient;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

/**
 * 获取一天里学生的签到记录，回复 {@link RecordChildList}。
 */
public class RecordChildRequest {

    /**
     * day: yyyyMMdd, as Day.day.
     */
    public void getRecordChildren(int institutionId, String day, Subscriber subscriber) {
        Map<String, Object> params = new HashMap<>();
        params.put("institution_id", institutionId);
        params.put("day", day);
        HttpClient.get("/record/children", params, new RecordChildCallback(this, subscriber));
    }
}
