/*
 * Runs the app from its launcher screen and prints each screen it reaches. The server address
 * comes from the server_url resource, and a socket probe decides whether a stub server must be
 * started on that port. Each screen's started intent is then built into the next activity, for up
 * to five screens.
 */
package com.bririvia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bririvia.wutopon.Activity.SplashActivity;
import com.bririvia.wutopon.org.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.Socket;
import java.net.URL;

import server.StubServer;

/**
 * Starts the app under Robolectric as Android would (README: "Start the app"): the stand-in server
 * named by server_url is started here if none answers, SplashActivity is launched, and each screen it
 * reaches is printed with the texts shown on it.
 */
@RunWith(RobolectricTestRunner.class)
public class Example {

    @Test
    public void run() throws Exception {
        URL url = new URL(RuntimeEnvironment.getApplication().getString(R.string.server_url));
        // A successful connection means something already listens there. A refused one falls into
        // the catch, which starts the stub on the same port so the app's configured address
        // answers.
        try (Socket ignored = new Socket(url.getHost(), url.getPort())) {
            System.out.println("stand-in server answers at " + url);
        } catch (java.io.IOException e) {
            System.out.println("stand-in server started at " + StubServer.start(url.getPort()).url());
        }
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Activity activity = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        for (int screens = 0; activity != null && screens < 5; screens++) {
            print(activity);
            Intent next = null;
            // Waits up to 300 rounds for the screen to start another. Each round advances the main
            // looper's clock by 10 ms so delayed posts run, and sleeps 10 ms so background replies
            // can arrive.
            for (int i = 0; i < 300 && next == null; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
                Thread.sleep(10);
                next = shadowOf(activity).getNextStartedActivity();
            }
            // With no started intent the walk ends. Otherwise the next screen is built from the
            // intent's component class name, with that intent and its extras.
            activity = next == null ? null : Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        // A hidden view ends the walk down its branch. A text view prints its text, or its hint in
        // brackets when empty, and groups recurse into their children.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            if (text.length() > 0) System.out.println("   " + text.getText());
            else if (text.getHint() != null) System.out.println("   [" + text.getHint() + "]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
