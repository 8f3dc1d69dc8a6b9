/*
 * Public-field record of one student's payment expiry state, with no logic beyond toString, which
 * returns the object as Gson JSON.
 */
package com.bririvia.Model;

import com.google.gson.Gson;

/**
 * 学生的缴费到期状态（逾期管理）。
 */
public class ExpireInfo {

    public int roster_id;
    public String roster_name;
    public String roster_img;
    public String year;
    public String grade;
    public String status;
    public String expire_date;  //yyyy-MM-dd HH:mm:ss
    public String sms_date;

    @Override
    public String toString() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }
}
