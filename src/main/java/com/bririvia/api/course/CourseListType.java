package com.bririvia.api.course;

import com.bririvia.Model.CourseInfo;
import com.google.gson.reflect.TypeToken;

import java.util.LinkedList;

/**
 * Gson type of the list that {@link CourseListCallback} parses.
 */
class CourseListType extends TypeToken<LinkedList<CourseInfo>> {

    CourseListType(CourseListCallback callback) {
    }
}
