/*
 * Checks where the menu and topic screens place ads, online and offline, by naming the placement
 * that filled each container. Each test sets the network state, builds the menu, and for the topic
 * clicks the gold row and builds the detail screen from the Intent that click started. It then
 * idles the main looper, because the ad stubs finish their loads in posted callbacks and the
 * containers would still be empty before that.
 */
package com.selvefen.howtoknowsimcard;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class AdsTest extends Screens {

    /** The ad title inside the container, which names the placement that filled it; checks its AdChoices view. */
    private static String adIn(Activity screen, int containerId) {
        ViewGroup container = screen.findViewById(containerId);
        // Exactly one child means one ad layout was added, so a second load into the same
        // container would fail here.
        assertEquals(1, container.getChildCount());
        // The AdChoices holder must contain the single AdOptionsView added for the ad.
        assertEquals(1, ((ViewGroup) container.findViewById(R.id.ad_choices_container)).getChildCount());
        // The title shows the ad's advertiser name, which the native ad stubs set to the placement
        // id, so the return value tells which placement filled the container.
        return ((TextView) container.findViewById(R.id.native_ad_title)).getText().toString();
    }

    @Test
    public void onlineMenuShowsItsBannerAndLoadsItsAdView() {
        setOnline(true);
        SelveFen_Main_Activity menu = Robolectric.buildActivity(SelveFen_Main_Activity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        assertEquals(menu.getString(R.string.fb_Baners), adIn(menu, R.id.layNBaner));
        // "Ad" is the text the AdView stub sets once its posted load runs, so it proves loadAd was
        // called.
        assertEquals("Ad", ((TextView) menu.findViewById(R.id.adView1)).getText().toString());
    }

    @Test
    public void onlineTopicShowsItsNativeAdAndBanner() throws Exception {
        setOnline(true);
        SelveFen_Main_Activity menu = Robolectric.buildActivity(SelveFen_Main_Activity.class).setup().get();
        menu.findViewById(R.id.llGoldLoan).performClick();
        SelveFen_Detail_Activity topic = next(menu);
        shadowOf(getMainLooper()).idle();
        // The topic uses the second native placement and the second banner placement, not the
        // menu's, so these two lines fail if the ids are swapped.
        assertEquals(topic.getString(R.string.fb_native_ad_id2), adIn(topic, R.id.custom_native_ad_container));
        assertEquals(topic.getString(R.string.fb_Baners2), adIn(topic, R.id.layNBaner));
    }

    @Test
    public void offlineScreensAddNoAdViews() throws Exception {
        setOnline(false);
        SelveFen_Main_Activity menu = Robolectric.buildActivity(SelveFen_Main_Activity.class).setup().get();
        menu.findViewById(R.id.llGoldLoan).performClick();
        SelveFen_Detail_Activity topic = next(menu);
        // The looper is idled even offline so that any load that had been posted would have shown
        // up in the asserts below.
        shadowOf(getMainLooper()).idle();
        assertEquals(0, ((ViewGroup) menu.findViewById(R.id.layNBaner)).getChildCount());
        // An empty text means loadAd was never called on the banner view.
        assertEquals("", ((TextView) menu.findViewById(R.id.adView1)).getText().toString());
        assertEquals(0, ((ViewGroup) topic.findViewById(R.id.custom_native_ad_container)).getChildCount());
        assertEquals(0, ((ViewGroup) topic.findViewById(R.id.layNBaner)).getChildCount());
        // The topic's title is still set without a network, so only the ads depend on being
        // online.
        assertEquals(topic.getString(R.string.title6_gold_loan), topic.textTitile.getText().toString());
    }
}
