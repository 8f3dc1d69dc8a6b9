/*
 * Finishes an upload begun by UploadTokenSubscriber, taking the file and the listener from that
 * subscriber.
 */
package com.bririvia.wutopon.util;

import com.android.appcommonlib.util.log.LogUtils;
import com.utils.http.HttpCallback;

/**
 * The server answers the uploaded file's address as text.
 */
class UploadFileCallback extends HttpCallback {
    final UploadTokenSubscriber subscriber;

    UploadFileCallback(UploadTokenSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public void onSuccess(String response) {
        // Progress is reported only once, at full, right before onSuccess.
        subscriber.listener.onProgress(subscriber.file, 1);
        subscriber.listener.onSuccess(subscriber.file, response);
    }

    @Override
    public void onFailure(int errorCode, String errorMessage) {
        // A failure is only logged, and the listener gets no call.
        LogUtils.debug("上传图片失败：" + errorMessage);
    }
}
