/*
 * Holds one student's state within a call, plus two matchers. hasClassName compares class_name
 * exactly, and hasType scans tg_type for an entry with an equal name. Both return false on null
 * fields instead of throwing.
 */
package com.bririvia.Model;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 一次点名中的一名学生：是否已签到、签到时间、点名老师、迟到标记和签到记录。
 */
public class SignInfo {

    public int child_id;
    public String user_name;
    public String year;
    public String class_name;
    public ArrayList<TypeInfo> tg_type;  //托管类型

    public String sign_time;
    public UserInfo teacher;
    public boolean is_late;
    public List<SignRecordInfo> sign_detail;

    /**
     * True when the student's class is the given name.
     */
    public boolean hasClassName(String name) {
        // A null class_name never matches, even when name is null.
        return class_name != null && class_name.equals(name);
    }

    /**
     * True when one of the student's types has the given name.
     */
    public boolean hasType(String name) {
        // A null type list counts as no match.
        if (tg_type != null) {
            for (int i = 0; i < tg_type.size(); i++) {
                TypeInfo typeInfo = tg_type.get(i);
                // Null entries and null names are skipped. The first match returns true, so
                // duplicate types don't change the result.
                if (typeInfo != null && typeInfo.name != null && typeInfo.name.equals(name)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public String toString() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }
}
