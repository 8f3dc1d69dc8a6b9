/*
 * Posts one payment period to /overdue/pay, with every value as a string, and passes the
 * subscriber to PayCostSaveCallback, which emits the reply body unparsed.
 */
package com.bririvia.request.overdue;

import com.utils.http.HttpClient;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

/**
 * 缴费登记：保存一名学生的一段缴费期，回复文本。
 */
public class PayCostSaveRequest {

    public void save(String expireDate, String beginDate, String price, String rosterId, Subscriber listener) {
        Map<String, Object> params = new HashMap<>();
        params.put("expire_date", expireDate);
        // beginDate goes out under the name start_date.
        params.put("start_date", beginDate);
        params.put("price", price);
        params.put("roster_id", rosterId);
        HttpClient.post("/overdue/pay", params, new PayCostSaveCallback(this, listener));
    }
}
