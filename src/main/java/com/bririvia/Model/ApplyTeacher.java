/*
 * Holds one teacher application record, with the applicant's own details nested as a UserInfo in
 * user.
 */
package com.bririvia.Model;

/**
 * 申请老师相关的javabean
 */

public class ApplyTeacher  {

    public int id;
    public int cm_institution_id;
    public int create_by;
    public String create_date;
    public boolean del_flag;
    public String phone;
    public int state;
    public String remarks;
    public String user_type;
    public String update_by;
    public String update_date;
    public UserInfo user; //申请老师的信息
}
