/*
 * The upload listener created by UploadRunnable. Progress rates are logged, and on success the
 * returned URL is written to the owning activity's orgImg. The saved-file and temp-file callbacks
 * do nothing.
 */
package com.bririvia.organization.activity.company;

import com.android.appcommonlib.util.log.LogUtils;
import com.bririvia.wutopon.util.ImageUploader;

import java.io.File;

class UploadCallback implements ImageUploader.UploadListener {
    final UploadRunnable runnable;

    UploadCallback(UploadRunnable task) {
        runnable = task;
    }

    @Override
    public void onSaved(File savedFile) {

    }

    @Override
    public void onProgress(File fromFile, double rate) {
        LogUtils.debug("上传图片進度：" + rate);
    }

    @Override
    public void onSuccess(File fromFile, String resultUrl) {
        // The activity is reached through the runnable, so the URL lands on the same activity the
        // upload was started for.
        runnable.activity.orgImg = resultUrl;
        LogUtils.debug("上传成功之后的图片地址：" + resultUrl);
    }

    @Override
    public void onTempFileCreated(File file) {

    }
}
