package com.bririvia.wutopon.image;

import com.squareup.picasso.Callback;

/**
 * Passes a load's outcome to the success callback or to the failure callback; either may be null.
 */
class LoadResultCallback implements Callback {

    final ImageLoader.ImageLoadCallback success;
    final ImageLoader.ImageLoadCallback failure;

    LoadResultCallback(ImageLoader.ImageLoadCallback success, ImageLoader.ImageLoadCallback failure) {
        this.success = success;
        this.failure = failure;
    }

    @Override
    public void onSuccess() {
        if (success != null) {
            success.onSuccess();
        }
    }

    @Override
    public void onError() {
        if (failure != null) {
            failure.onError();
        }
    }
}
