/*
 * Asks /record/days which days of a month had signs, sending the institution id and month as
 * given; SignDaysCallback receives the reply and the subscriber.
 */
package com.bririvia.api.record;

import com.bririvia.Model.SignDaysList;
import com.utils.http.HttpClient;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

/**
 * 获取一个月里有签到的日子，回复 {@link SignDaysList}。
 */
public class SignDaysRequest {

    /**
     * month: yyyy-MM.
     */
    public void getSignDays(int institutionId, String month, Subscriber subscriber) {
        Map<String, Object> params = new HashMap<>();
        params.put("institution_id", institutionId);
        params.put("month", month);
        HttpClient.get("/record/days", params, new SignDaysCallback(this, subscriber));
    }
}
