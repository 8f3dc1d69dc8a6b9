/*
 * Leaves the splash screen for the login screen: it starts LoginActivity, finishes the splash, and
 * applies the fade-in and fade-out transition.
 */
package com.bririvia.wutopon.Activity;

import android.content.Intent;

import com.bririvia.wutopon.org.R;

class SplashToLoginRunnable implements Runnable{
    final SplashActivity activity;

    SplashToLoginRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Intent intent = new Intent(activity, LoginActivity.class);
        activity.startActivity(intent);
        activity.finish();
        activity.overridePendingTransition(R.anim.im_fade_in, R.anim.im_fade_out);
    }
}
