package com.bririvia.Model;

/**
 * 学生的签到记录。Nothing reads its fields yet, so none are declared.
 */
public class RecordChildInfo {
}
