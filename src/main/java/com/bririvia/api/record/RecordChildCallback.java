/*
 * Adapts an HTTP callback for the record-child request to an RxJava Subscriber. A JSON array
 * response is parsed into a LinkedList through a type token, copied into a RecordChildList and
 * emitted once, followed by completion. Transport failures and parse errors both end the stream
 * with onError.
 */
package com.bririvia.api.record;

import com.google.gson.Gson;
import com.utils.http.HttpCallback;
import com.bririvia.Model.RecordChildList;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedList;

import rx.Subscriber;

class RecordChildCallback extends HttpCallback {
    final RecordChildRequest owner;
    final Subscriber subscriber;

    RecordChildCallback(RecordChildRequest owner, Subscriber subscriber) {
        super();
        this.owner = owner;
        this.subscriber = subscriber;
    }

    @Override
    public void onFailure(int errorCode, String msg) {
        // The error code is dropped, and only msg reaches the subscriber, as the Throwable
        // message.
        subscriber.onError(new Throwable(msg));
    }

    @Override
    public void onSuccess(final String response) {
        try {
            // The type token comes from a RecordChildListType built around this callback, and that
            // token decides which element type Gson produces.
            Type type = new RecordChildListType(this).getType();
            // If the JSON does not match, or parsing yields null, Gson or the copy below
            // throws and the catch reports the raw response.
            LinkedList recordChildInfos = new Gson().fromJson(response, type);
            RecordChildList recordChildList = new RecordChildList();
            recordChildList.recordChildInfos = new ArrayList<>(recordChildInfos);

            subscriber.onNext(recordChildList);
            subscriber.onCompleted();
        } catch (Exception e) {
            // The Throwable carries the raw response text rather than the caught exception. An
            // exception thrown by onNext or onCompleted inside the try also lands here.
            subscriber.onError(new Throwable(response));
        }
    }
}
