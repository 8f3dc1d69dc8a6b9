/*
 * Records a sign-in by POSTing the call, the student and the signing teacher to /call/sign;
 * TextResponseCallback receives the reply along with the subscriber.
 */
package com.bririvia.api.call;

import com.utils.http.HttpClient;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

/**
 * 学生签到，回复文本。
 */
public class SignRequest {

    public void sign(int callId, int childId, int teacherId, Subscriber subscriber) {
        Map<String, Object> params = new HashMap<>();
        params.put("call_id", callId);
        params.put("child_id", childId);
        params.put("teacher_id", teacherId);
        HttpClient.post("/call/sign", params, new TextResponseCallback(this, subscriber));
    }
}
