/*
 * Runs the app from its launcher Intent with the network online, as a device would, and prints the
 * texts of each screen it reaches instead of asserting. It prints the splash, then advances the
 * main looper three seconds so the splash's delayed start fires, then prints the screen that start
 * opened.
 */
package com.selvefen.howtoknowsimcard;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Starts the app in Robolectric, online, as the launcher would, and prints each screen it reaches. */
public class AppLauncher extends Screens {

    @Test
    public void start() throws Exception {
        setOnline(true);
        Application app = RuntimeEnvironment.getApplication();
        // The launch Intent names the launcher activity declared in the manifest, so this follows
        // the manifest rather than a hard-coded class.
        Activity splash = start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        print(splash);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        print(next(splash));
    }

    private static void print(Activity screen) {
        StringBuilder texts = new StringBuilder();
        collect(screen.getWindow().getDecorView(), texts);
        // Prints one line per screen, such as the class name followed by " [text1] [text2]" in
        // view-tree order.
        System.out.println(screen.getClass().getSimpleName() + ":" + texts);
    }

    private static void collect(View view, StringBuilder texts) {
        // A depth-first walk adds every TextView's text, including buttons and the ad stubs'
        // TextViews.
        if (view instanceof TextView) texts.append(" [").append(((TextView) view).getText()).append(']');
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
    }
}
