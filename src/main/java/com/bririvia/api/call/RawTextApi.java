/*
 * Undoes a sign-in by POSTing the call, the student and an action to /call/sign/delete; the reply
 * goes to RawTextCallback with the subscriber.
 */
package com.bririvia.api.call;

import com.utils.http.HttpClient;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

/**
 * 删除一名学生在一次点名中的签到，回复文本。
 */
public class RawTextApi {

    /**
     * action is the state being removed (the signed state).
     */
    public void deleteSign(int callId, int childId, String action, Subscriber subscriber) {
        Map<String, Object> params = new HashMap<>();
        params.put("call_id", callId);
        params.put("child_id", childId);
        // action is forwarded as given, without checks.
        params.put("action", action);
        HttpClient.post("/call/sign/delete", params, new RawTextCallback(this, subscriber));
    }
}
