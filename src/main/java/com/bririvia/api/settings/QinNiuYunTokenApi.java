/*
 * Fetches an upload token with a parameterless GET; QinNiuYunTokenCallback receives the reply with
 * the subscriber.
 */
package com.bririvia.api.settings;

import com.bririvia.Model.QinNiuYunToken;
import com.utils.http.HttpClient;

import rx.Subscriber;

/**
 * 获取上传凭证，回复 {@link QinNiuYunToken}。
 */
public class QinNiuYunTokenApi {

    public void getToken(Subscriber subscriber) {
        HttpClient.get("/upload/token", null, new QinNiuYunTokenCallback(this, subscriber));
    }
}
