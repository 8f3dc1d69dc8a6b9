/*
 * upload wraps the path in a File and asks QinNiuYunTokenApi for a token. UploadTokenSubscriber
 * then sends the file, and UploadFileCallback reports the result through the listener.
 */
package com.bririvia.wutopon.util;

import android.content.Context;

import com.bririvia.api.settings.QinNiuYunTokenApi;

import java.io.File;

/**
 * 图片上传：先取上传凭证，再把文件传到服务器；结果地址经 UploadListener.onSuccess 在主线程送回。
 * 可在任何线程调用，不阻塞。
 */
public class ImageUploader {

    public interface UploadListener {
        void onSaved(File file);

        void onProgress(File file, double rate);

        void onSuccess(File file, String url);

        void onTempFileCreated(File file);
    }

    public static void upload(Context context, String imagePath, UploadListener listener) {
        // The method returns once the token is requested; results come later through listener.
        new QinNiuYunTokenApi().getToken(new UploadTokenSubscriber(new File(imagePath), listener));
    }
}
