package com.bririvia.wutopon.Activity;

import android.view.View;

import com.bririvia.Model.CourseInfo;

/**
 * Opens a course at its first page; the pages lead on to the next.
 */
class CourseClickListener implements View.OnClickListener {

    final SchoolMainActivity activity;
    final int position;

    CourseClickListener(SchoolMainActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        CourseInfo courseInfo = activity.courseInfoList.get(position);
        String url = courseInfo.getLearningUrl(0);
        H5Activity.start(activity, courseInfo.learning_title, url, url, false);
    }
}
