package com.bririvia.wutopon.image;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;

/**
 * 图片加载：网络地址（http/https）、file:// 或 content:// 地址，或本地文件路径；加载时显示
 * loadingRes，失败或地址为空时显示 errorRes。
 */
public class ImageLoader {

    public static void load(Context context, String url, ImageView imageView, int loadingRes,
                            int errorRes) {
        load(context, url, imageView, loadingRes, errorRes, null, null);
    }

    /**
     * success is told when the image shows, failure when it cannot be loaded; either may be null.
     */
    public static void load(Context context, String url, ImageView imageView, int loadingRes,
                            int errorRes, ImageLoadCallback success, ImageLoadCallback failure) {
        if (TextUtils.isEmpty(url)) {
            // A recycled view may still wait for an earlier image, which would replace this one.
            Picasso.with(context).cancelRequest(imageView);
            imageView.setImageResource(errorRes);
            if (failure != null) {
                failure.onError();
            }
            return;
        }
        Picasso picasso = Picasso.with(context);
        // A bare path has no scheme, which Picasso does not take for a file.
        RequestCreator request = url.startsWith("/") ? picasso.load(new File(url)) : picasso.load(url);
        request.placeholder(loadingRes)
                .error(errorRes)
                .into(imageView, new LoadResultCallback(success, failure));
    }

    /**
     * Writes the load status into a text view laid over the image: nothing once the image shows,
     * a failure note otherwise.
     */
    public static class ImageLoadCallback implements Callback {

        final TextView statusView;

        public ImageLoadCallback(TextView statusView) {
            this.statusView = statusView;
        }

        @Override
        public void onSuccess() {
            statusView.setText("");
        }

        @Override
        public void onError() {
            statusView.setText("图片加载失败");
        }
    }
}
