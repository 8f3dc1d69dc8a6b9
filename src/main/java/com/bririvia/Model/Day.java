/*
 * Splits a yyyyMMdd date string into numbers by fixed character positions.
 */
package com.bririvia.Model;

import android.text.TextUtils;

public class Day {
    public String day;

    public int getDays() {
        int ret = 0;

        // For example, "20190305" gives a year of 2019, a month of 3 and a day of 5. A null value
        // or one shorter than 8 characters gives 0. Non-digit characters throw
        // NumberFormatException.
        if(!TextUtils.isEmpty(day)) {
            if(day.length() >= 8) {
                String s = day.substring(6, 8);
                ret = Integer.valueOf(s);
            }
        }

        return ret;
    }

    public int getMonths() {
        int ret = 0;

        if(!TextUtils.isEmpty(day)) {
            if(day.length() >= 8) {
                String s = day.substring(4, 6);
                ret = Integer.valueOf(s);
            }
        }

        return ret;
    }

    public int getYears() {
        int ret = 0;

        if(!TextUtils.isEmpty(day)) {
            if(day.length() >= 8) {
                String s = day.substring(0, 4);
                ret = Integer.valueOf(s);
            }
        }

        return ret;
    }
}
