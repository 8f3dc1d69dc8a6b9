/*
 * Plain data holder with public fields and no behaviour.
 */
package com.bririvia.Model;

/**
 * 学生的一次签到记录：学生、点名、签到时间和迟到标记。
 */
public class RecordChildInfo {
    public String user_name;
    public String call_name;
    public String sign_time;
    public boolean is_late;
}
