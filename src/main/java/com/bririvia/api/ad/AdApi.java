/*
 * Sends a parameterless GET to /ad/list and leaves parsing and delivery to AdListCallback.
 */
package com.bririvia.api.ad;

import com.bririvia.Model.AdInfoList;
import com.utils.http.HttpClient;

import rx.Subscriber;

/**
 * 获取广告栏，回复 {@link AdInfoList}。
 */
public class AdApi {

    public void getAdList(Subscriber subscriber) {
        HttpClient.get("/ad/list", null, new AdListCallback(this, subscriber));
    }
}
