/*
 * Posts one audit decision to /apply/teacher/audit, and TeacherAuditCallback passes the reply
 * body, unparsed, to the subscriber.
 */
package com.bririvia.role;

import com.utils.http.HttpClient;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

/**
 * 审核老师的加入申请，回复文本。
 */
public class TeacherAuditRequest {

    /**
     * State "2" accepts the teacher into the application's institution, "3" refuses.
     */
    public void auditTeacher(int applyId, String state, Subscriber subscriber) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", applyId);
        // The state is sent as given; nothing here limits it to the two documented values.
        params.put("state", state);
        HttpClient.post("/apply/teacher/audit", params, new TeacherAuditCallback(this, subscriber));
    }
}
