package com.baidu.location;

import android.content.Context;

/**
 * Stand-in for the Baidu location SDK (not served): reports the device location to its listeners
 * once started. PENDING(org)
 */
public class LocationClient {

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
    }

    public void start() {
    }

    public void stop() {
    }
}
