/*
 * Requests the course list with a parameterless GET; CourseListCallback parses it into a
 * CourseList for the subscriber.
 */
package com.bririvia.api.course;

import com.bririvia.Model.CourseList;
import com.utils.http.HttpClient;

import rx.Subscriber;

/**
 * 获取星桥课堂的课程，回复 {@link CourseList}。
 */
public class CourseListApi {

    public void getCourseList(Subscriber subscriber) {
        HttpClient.get("/course/list", null, new CourseListCallback(this, subscriber));
    }
}
