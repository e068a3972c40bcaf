/*
 * Follows the launch path from splash to start screen to menu and checks how the shared
 * interstitial is used on the way. Online, the splash loads the interstitial and the start button
 * shows it before opening the menu; offline, it stays null and the button still opens the menu.
 * Closing the splash before its delay must start nothing.
 */
package com.selvefen.howtoknowsimcard;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

public class SplashStartTest extends Screens {

    @Test
    public void onlineSplashOpensStartWhoseButtonShowsTheInterstitialAndOpensTheMenu() throws Exception {
        setOnline(true);
        SelveFen_SplashActivity splash = Robolectric.buildActivity(SelveFen_SplashActivity.class).setup().get();
        // Three seconds covers the splash's delay, and the same idle also runs the posted load of
        // the interstitial stub.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(splash.isFinishing());
        SelveFen_StartActivity start = next(splash);

        InterstitialAd interstitial = SelveFen_SplashActivity.mInterstitialAd;
        assertTrue(interstitial.isLoaded());
        start.findViewById(R.id.btnStart).performClick();
        // The stub's show() clears the loaded flag and reports the ad closed at once.
        assertFalse("shown", interstitial.isLoaded());
        assertTrue(next(start) instanceof SelveFen_Main_Activity);
        shadowOf(getMainLooper()).idle();
        // After the looper is idled the ad is loaded again, which shows that the close callback
        // asked for a new load.
        assertTrue("asked for again", interstitial.isLoaded());
    }

    @Test
    public void offlineSplashLeavesTheInterstitialNullAndTheButtonStillOpensTheMenu() throws Exception {
        setOnline(false);
        SelveFen_SplashActivity splash = Robolectric.buildActivity(SelveFen_SplashActivity.class).setup().get();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        SelveFen_StartActivity start = next(splash);
        // The field is null and not just unloaded, which is why the start button checks for null
        // before isLoaded.
        assertNull(SelveFen_SplashActivity.mInterstitialAd);

        start.findViewById(R.id.btnStart).performClick();
        assertTrue(next(start) instanceof SelveFen_Main_Activity);
    }

    @Test
    public void leavingTheSplashBeforeItsDelayOpensNothing() {
        ActivityController<SelveFen_SplashActivity> splash = Robolectric.buildActivity(SelveFen_SplashActivity.class).setup();
        splash.get().onBackPressed();
        // The splash is taken through to destroy before its delay has run, as the user would by
        // leaving it.
        splash.pause().stop().destroy();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        // No Intent is queued even after three seconds, so the delayed start must be cancelled or
        // skipped once the splash is gone.
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }
}
