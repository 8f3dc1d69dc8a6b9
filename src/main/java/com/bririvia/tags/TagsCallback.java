/*
 * Parses the tags response, a JSON array, into a TagsList and persists it through
 * TagsList.updateTagsList before emitting it to an RxJava Subscriber. Unlike the other parsing
 * callbacks, a failure inside onSuccess never produces onError. It instead emits a fresh TagsList
 * and completes, and only transport failures end the stream with an error.
 */
package com.bririvia.tags;

import com.google.gson.Gson;
import com.utils.http.HttpCallback;
import com.bririvia.Model.TagsList;
import com.bririvia.wutopon.WTPApplication;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedList;

import rx.Subscriber;

class TagsCallback extends HttpCallback {
    final TagsRequest owner;
    final Subscriber subscriber;

    TagsCallback(TagsRequest owner, Subscriber subscriber) {
        super();
        this.owner = owner;
        this.subscriber = subscriber;
    }

    @Override
    public void onFailure(int errorCode, String msg) {
        // Transport failures are the only path to onError here, and only msg is kept.
        subscriber.onError(new Throwable(msg));
    }

    @Override
    public void onSuccess(final String response) {
        try {
            Type type = new TagsListType(this).getType();
            // There is no null check, so a null parse makes the ArrayList copy throw and sends
            // control to the catch.
            LinkedList tagsInfoList = new Gson().fromJson(response, type);

            TagsList tagsList = new TagsList();
            tagsList.tagsList = new ArrayList<>(tagsInfoList);
            // The list is stored before emission, so a storage exception also falls into the
            // catch.
            TagsList.updateTagsList(WTPApplication.getContext(), tagsList);

            subscriber.onNext(tagsList);
            subscriber.onCompleted();
        } catch (Exception e) {
            // A response that cannot be parsed yields an empty list instead of an error
            TagsList tagsList = new TagsList();
            // If onNext or onCompleted in the try threw, the subscriber gets a second onNext here
            // with a TagsList whose list field is not set by this code.
            subscriber.onNext(tagsList);
            subscriber.onCompleted();
        }
    }
}
