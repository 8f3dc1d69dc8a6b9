/*
 * Wraps a list of Day values under the field days.
 */
package com.bririvia.Model;

import java.util.ArrayList;

public class SignDaysList {
    public ArrayList<Day> days;
}
