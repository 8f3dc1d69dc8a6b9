/*
 * Reports a call's late signs. It keeps only each sign's child_id and POSTs those ids with the
 * call id to /call/report.
 */
package com.bririvia.api.call;

import android.text.TextUtils;

import com.bririvia.Model.SignInfo;
import com.utils.http.HttpClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

/**
 * 提交一次点名中标记为迟到的签到，回复文本。
 */
public class TextListApi {

    public void report(int callId, List<SignInfo> lateSigns, Subscriber subscriber) {
        List<Integer> childIds = new ArrayList<>();
        for (SignInfo signInfo : lateSigns) {
            childIds.add(signInfo.child_id);
        }
        Map<String, Object> params = new HashMap<>();
        params.put("call_id", callId);
        // The ids go as one comma-joined string: children 3, 8 and 12 become "3,8,12", and an
        // empty list sends an empty string.
        params.put("child_ids", TextUtils.join(",", childIds));
        HttpClient.post("/call/report", params, new SafeTextCallback(this, subscriber));
    }
}
