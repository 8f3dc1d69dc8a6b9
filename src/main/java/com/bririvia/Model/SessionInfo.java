/*
 * Pairs an entry year with its grade; YearGradeMap copies these pairs into YearBean.map.
 */
package com.bririvia.Model;

import com.google.gson.Gson;

import java.io.Serializable;

/**
 * 入学年份及其对应的年级。
 */
public class SessionInfo implements Serializable {

    public String year;
    public String grade;

    @Override
    public String toString() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }
}
