/*
 * Holds one organization's profile, with its schools and linked user nested inside. The object is
 * Serializable and renders as Gson JSON through toString.
 */
package com.bririvia.Model;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 企业申请平台，home里面相关的员休息
 */
public  class OrgInfo  implements Serializable{

    public String  platform_cd;
    public String org_code;
    public String org_name;
    public String org_phone;
    public String expires;
    public String create_date;
    public String update_date;
    public String user_id;
    public String city_name;
    public String create_by;
    public String county;
    public String update_by;
    /**
     * This is an Integer rather than an int, so it stays null when the JSON omits it.
     */
    public Integer org_id;
    public String role_type;
    public String city;
    public String org_img;
    public String del_flag;
    public String remarks;
    public String org_adress;
    public String province;
    public String sheng_name;
    public String xian_name;
    public String school_id;
    public ArrayList<SchoolInfo> school;
    public UserInfo user;

    @Override
    public String toString() {
        Gson gson = new Gson();
        // Nested SchoolInfo and UserInfo objects are serialized recursively into the same JSON.
        return gson.toJson(this);
    }



}
