/*
 * Web view progress callback that keeps the default handling and hides the H5 activity's progress
 * indicator once loading reaches 100; lower values change nothing.
 */
package com.bririvia.wutopon.Activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class H5ChromeClient extends WebChromeClient {

    final H5Activity activity;

    H5ChromeClient(H5Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (newProgress == 100) {
            activity.hideProgress();
        }
    }

}
