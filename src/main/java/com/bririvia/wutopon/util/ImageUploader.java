package com.bririvia.wutopon.util;

import android.content.Context;

import java.io.File;

/**
 * 图片上传：在工作线程上调用，通过 UploadListener 报告临时文件、进度和结果地址。PENDING(rosterform)
 */
public class ImageUploader {

    public interface UploadListener {
        void onSaved(File file);

        void onProgress(File file, double rate);

        void onSuccess(File file, String url);

        void onTempFileCreated(File file);
    }

    public static void upload(Context context, String imagePath, UploadListener listener) {
    }
}
