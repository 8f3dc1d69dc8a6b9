/*
 * Turns the course-list reply into Rx events. On success it parses a JSON array into a CourseList,
 * emits it, then completes. A transport failure or unparsable JSON both end in onError.
 */
package com.bririvia.api.course;

import com.bririvia.Model.CourseInfo;
import com.bririvia.Model.CourseList;
import com.google.gson.Gson;
import com.utils.http.HttpCallback;

import java.util.ArrayList;
import java.util.LinkedList;

import rx.Subscriber;

/**
 * Callback for {@link CourseList}
 */
class CourseListCallback extends HttpCallback {
    final CourseListApi owner;
    final Subscriber subscriber;

    CourseListCallback(CourseListApi owner, Subscriber subscriber) {
        this.owner = owner;
        this.subscriber = subscriber;
    }

    @Override
    public void onFailure(int errorCode, String errorMessage) {
        subscriber.onError(new Throwable(errorMessage));
    }

    @Override
    public void onSuccess(String response) {
        try {
            // The TypeToken subclass supplies the generic LinkedList type that Gson needs. An
            // empty body makes Gson return null, so the copy below throws and lands in the catch.
            LinkedList<CourseInfo> courses = new Gson().fromJson(response, new CourseListType(this).getType());
            CourseList obj = new CourseList();
            obj.courseInfos = new ArrayList<>(courses);

            subscriber.onNext(obj);
            subscriber.onCompleted();
        } catch (Exception ex) {
            // Exceptions thrown from the subscriber's own onNext or onCompleted are caught here
            // too, and reported as onError carrying the raw body.
            subscriber.onError(new Throwable(response));
        }
    }
}
