/*
 * Wraps a list of ApplyTeacher records under the field applyParentses.
 */
package com.bririvia.Model;

import java.util.ArrayList;

public class ApplyTeacherList {
    public ArrayList<ApplyTeacher> applyParentses;
}
