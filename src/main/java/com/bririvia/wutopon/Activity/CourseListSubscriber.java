/*
 * Receives the course list for the home screen. It closes the progress dialog, appends the courses
 * to the activity's list and refreshes CourseAdapter; an error only closes the dialog.
 */
package com.bririvia.wutopon.Activity;

import com.bririvia.Model.CourseList;

import rx.Subscriber;

/**
 * 订阅课程列表
 */
class CourseListSubscriber extends Subscriber {

    final SchoolMainActivity activity;

    CourseListSubscriber(SchoolMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        activity.hideProgress();
    }

    @Override
    public void onNext(Object o) {
        handleCourseList((CourseList) o);
    }

    public void handleCourseList(CourseList courseList) {
        activity.hideProgress();
        // A null list or null courseInfos changes nothing beyond closing the dialog.
        if (courseList != null && courseList.courseInfos != null) {
            activity.courseInfoList.addAll(courseList.courseInfos);
            activity.courseAdapter.notifyDataSetChanged();
        }
    }
}
