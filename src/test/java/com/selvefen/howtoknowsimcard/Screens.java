/*
 * Base class for the screen tests: it runs them under Robolectric and joins the screens as the app
 * does, building each next screen from the Intent the previous one started. Before each test it
 * clears the splash's static interstitial, because a static value set by one test's splash would
 * otherwise still be there in the next test.
 */
package com.selvefen.howtoknowsimcard;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/** Joins the screens as the app does: each next screen is built from the Intent the one before started. */
@RunWith(RobolectricTestRunner.class)
public abstract class Screens {

    @Before
    public void resetSharedInterstitial() {
        SelveFen_SplashActivity.mInterstitialAd = null;
    }

    static void setOnline(boolean online) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The last argument sets isConnected, which is what SelveFen_Utils.isInternetAvailable
        // reads; the state argument only keeps the info consistent with it.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                online ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, online));
    }

    static <T extends Activity> T start(Intent intent) throws ClassNotFoundException {
        // The Intent must name an explicit component; an Intent without one throws a
        // NullPointerException here.
        Class<? extends Activity> screen =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // The cast is unchecked, so a caller that assigns the result to a different screen type
        // gets a ClassCastException at that point.
        return (T) Robolectric.buildActivity(screen, intent).setup().get();
    }

    static <T extends Activity> T next(Activity from) throws ClassNotFoundException {
        // getNextStartedActivity takes the next queued Intent off the list and gives null when
        // none is left, which then fails in start.
        return start(shadowOf(from).getNextStartedActivity());
    }
}
