/*
 * Turns the reports HTTP response into a ReportsList for an RxJava Subscriber. The JSON array is
 * parsed through a ReportsListType token, and the list is copied into an ArrayList and emitted
 * once before completion. Failures and parse errors reach the subscriber as onError.
 */
package com.bririvia.api.record;

import com.google.gson.Gson;
import com.utils.http.HttpCallback;
import com.bririvia.Model.ReportsList;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedList;

import rx.Subscriber;

class ReportsCallback extends HttpCallback {
    final ReportsRequest owner;
    final Subscriber subscriber;

    ReportsCallback(ReportsRequest owner, Subscriber subscriber) {
        super();
        this.owner = owner;
        this.subscriber = subscriber;
    }

    @Override
    public void onFailure(int errorCode, String msg) {
        // Only msg is forwarded; errorCode does not reach the subscriber.
        subscriber.onError(new Throwable(msg));
    }

    @Override
    public void onSuccess(final String response) {

        try {
            // The token is built from this callback and fixes the element type that Gson creates
            // for each report.
            Type type = new ReportsListType(this).getType();
            // A mismatched or null parse makes Gson or the ArrayList copy throw, which the
            // catch turns into an error.
            LinkedList reportInfos = new Gson().fromJson(response, type);

            ReportsList reportsList = new ReportsList();
            reportsList.reportInfos = new ArrayList<>(reportInfos);

            subscriber.onNext(reportsList);
            subscriber.onCompleted();
        } catch (Exception e) {
            // The stack trace is printed before the error is passed on, unlike in
            // RecordChildCallback and SignDaysCallback. The subscriber still gets only the raw
            // response as the message.
            e.printStackTrace();
            subscriber.onError(new Throwable(response));
        }
    }
}
