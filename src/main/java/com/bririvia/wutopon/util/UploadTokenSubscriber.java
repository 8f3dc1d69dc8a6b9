/*
 * Second step of ImageUploader.upload. It holds the file and listener, and when the token arrives
 * it posts the file to /upload with the token and the file name as form fields. It passes itself
 * to UploadFileCallback.
 */
package com.bririvia.wutopon.util;

import com.android.appcommonlib.util.log.LogUtils;
import com.bririvia.Model.QinNiuYunToken;
import com.utils.http.HttpClient;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

/**
 * With the upload token, sends the file; without one the upload stops and is only logged.
 */
class UploadTokenSubscriber extends Subscriber {
    final File file;
    final ImageUploader.UploadListener listener;

    UploadTokenSubscriber(File file, ImageUploader.UploadListener listener) {
        this.file = file;
        this.listener = listener;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable error) {
        // The listener gets no call, so a chain of uploads waiting on onSuccess stops here.
        LogUtils.debug("获取上传凭证失败：" + error.getMessage());
    }

    @Override
    public void onNext(Object object) {
        Map<String, Object> params = new HashMap<>();
        // The emitted value must be a QinNiuYunToken, or this cast throws.
        params.put("token", ((QinNiuYunToken) object).token);
        params.put("name", file.getName());
        HttpClient.upload("/upload", params, file, new UploadFileCallback(this));
    }
}
