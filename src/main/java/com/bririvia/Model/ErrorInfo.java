package com.bririvia.Model;

/**
 * 错误信息Javabean
 */
public class ErrorInfo {

    /**
     * Server error code paired with its message.
     */
    public int error_code;
    public String message;

    /**
     * message : 短信发送过于频繁，请稍后再试
     * error_code : 510000
     */

}
