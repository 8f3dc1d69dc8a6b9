/*
 * Sends the institution id and the month string to /record/reports and lets ReportsCallback
 * deliver the reply. The month format isn't checked, so a wrong one reaches the server unchanged.
 */
package com.bririvia.api.record;

import com.bririvia.Model.ReportsList;
import com.utils.http.HttpClient;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

/**
 * 获取一个月里报告的误点（迟到的签到），回复 {@link ReportsList}。
 */
public class ReportsRequest {

    /**
     * month: yyyy-MM.
     */
    public void getReports(int institutionId, String month, Subscriber subscriber) {
        Map<String, Object> params = new HashMap<>();
        params.put("institution_id", institutionId);
        params.put("month", month);
        HttpClient.get("/record/reports", params, new ReportsCallback(this, subscriber));
    }
}
