/*
 * Holds one sign record: its time, action name and type, and teacher.
 */
package com.bririvia.Model;

public class SignRecordInfo {

    public UserInfo teacher;
    public String sign_time;
    public String action_name;
    public String action_type;
    public int record_id;
}
