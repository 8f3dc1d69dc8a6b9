/*
 * Wraps a list of CourseInfo records under the field courseInfos.
 */
package com.bririvia.Model;

import java.util.ArrayList;

public class CourseList {
    public ArrayList<CourseInfo> courseInfos;
}
