/*
 * Sends one GET to /apply/teacher/list for the institution id. ApplyTeacherListCallback parses the
 * reply and reports to the subscriber.
 */
package com.bririvia.role;

import com.bririvia.Model.ApplyTeacherList;
import com.utils.http.HttpClient;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

/**
 * 获取机构收到的老师加入申请，回复 {@link ApplyTeacherList}。
 */
public class ApplyTeacherRequest {

    public void requestList(int institutionId, Subscriber subscriber) {
        Map<String, Object> params = new HashMap<>();
        params.put("institution_id", institutionId);
        HttpClient.get("/apply/teacher/list", params, new ApplyTeacherListCallback(this, subscriber));
    }
}
