/*
 * Single-field holder for the upload token string.
 */
package com.bririvia.Model;

/**
 * 七牛云上传凭证。
 */
public class QinNiuYunToken {
    public String token;
}
