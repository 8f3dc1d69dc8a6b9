/*
 * Serializable public-field record of one school, with coordinates kept as strings; toString
 * returns its Gson JSON.
 */
package com.bririvia.Model;

import com.google.gson.Gson;

import java.io.Serializable;

/**
 * 机构附近的学校或校区。
 */
public class SchoolInfo implements Serializable {

    public String school_name;
    public String baidu_id;
    public String phone;
    public String lat;
    public String lng;
    public String address;

    @Override
    public String toString() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }
}
