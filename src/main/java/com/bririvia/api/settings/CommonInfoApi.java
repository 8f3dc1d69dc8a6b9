package com.bririvia.api.settings;

import com.bririvia.Model.CommonInfo;
import com.bririvia.wutopon.WTPApplication;
import com.utils.http.HttpClient;

import rx.Subscriber;

/**
 * 获取常量（用户类型、入学年份、年级），回复 {@link CommonInfo}。
 */
public class CommonInfoApi {

    /**
     * With useCache and a stored CommonInfo, the stored one is emitted and nothing is sent.
     */
    public void request(Subscriber subscriber, boolean useCache) {
        if (useCache) {
            CommonInfo commonInfo = CommonInfo.getInstance(WTPApplication.getContext());
            if (commonInfo != null) {
                subscriber.onNext(commonInfo);
                subscriber.onCompleted();
                return;
            }
        }
        HttpClient.get("/common/info", null, new CommonInfoCallback(this, subscriber));
    }
}
