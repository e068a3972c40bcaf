/*
 * Presents a menu of six rows. Clicking a row opens SelveFen_Detail_Activity with the string extra
 * "linposition" set to "1" through "6", which that screen maps to a title and description. When a
 * network is connected, onCreate also starts an Audience Network native banner load and a Google
 * banner AdView load. The native banner is kept in a field that is shared by its load listener,
 * its render method and onDestroy.
 */
package com.selvefen.howtoknowsimcard;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

/**
 * Menu screen with six topic rows that each open SelveFen_Detail_Activity. It also shows a native
 * banner ad and a banner AdView.
 */
public class SelveFen_Main_Activity extends AppCompatActivity {

    /**
     * These are the clickable row containers. Each one gets a listener that sends a fixed position
     * string.
     */
    LinearLayout llPersonalLoan, llHomeLoan, llBusinessLoan, llCarLoan, llEducationLoan, llGoldLoan;
    private NativeBannerAd nativeBannerAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        llPersonalLoan = findViewById(R.id.llPersonalLoan);
        llHomeLoan = findViewById(R.id.llHomeLoan);
        llBusinessLoan = findViewById(R.id.llBusinessLoan);
        llCarLoan = findViewById(R.id.llCarLoan);
        llEducationLoan = findViewById(R.id.llEducationLoan);
        llGoldLoan = findViewById(R.id.llGoldLoan);

        // The key "linposition" and the values "1" to "6" must match the strings
        // SelveFen_Detail_Activity compares against, or that screen shows no topic text.
        llPersonalLoan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SelveFen_Main_Activity.this, SelveFen_Detail_Activity.class);
                intent.putExtra("linposition", "1");
                startActivity(intent);
            }
        });

        llHomeLoan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SelveFen_Main_Activity.this, SelveFen_Detail_Activity.class);
                intent.putExtra("linposition", "2");
                startActivity(intent);
            }
        });

        llBusinessLoan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SelveFen_Main_Activity.this, SelveFen_Detail_Activity.class);
                intent.putExtra("linposition", "3");
                startActivity(intent);
            }
        });

        llCarLoan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SelveFen_Main_Activity.this, SelveFen_Detail_Activity.class);
                intent.putExtra("linposition", "4");
                startActivity(intent);
            }
        });

        llEducationLoan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SelveFen_Main_Activity.this, SelveFen_Detail_Activity.class);
                intent.putExtra("linposition", "5");
                startActivity(intent);
            }
        });

        llGoldLoan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SelveFen_Main_Activity.this, SelveFen_Detail_Activity.class);
                intent.putExtra("linposition", "6");
                startActivity(intent);
            }
        });

        // AdNativeBanerLoad catches its own exceptions, so a failure there does not stop the
        // AdView request. Without a connection, neither ad is requested.
        if (isNetwork()) {
            try {
                AdNativeBanerLoad();
                // The AdView is declared in the layout, so only a request has to be built and
                // passed to it.
                AdView mAdView = findViewById(R.id.adView1);
                AdRequest adRequest = new AdRequest.Builder().build();
                mAdView.loadAd(adRequest);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * The AdView is destroyed whether or not a load was started. The native banner is destroyed
     * only if it was created.
     */
    @Override
    protected void onDestroy() {
        ((AdView) findViewById(R.id.adView1)).destroy();
        if (nativeBannerAd != null)
            nativeBannerAd.destroy();
        super.onDestroy();
    }

    /**
     * Creates the native banner with the fb_Baners id and starts an asynchronous load. The
     * rendering happens later, in the listener's onAdLoaded.
     */
    void AdNativeBanerLoad() {
        try {
            nativeBannerAd = new NativeBannerAd(SelveFen_Main_Activity.this, getString(R.string.fb_Baners));
            nativeBannerAd.setAdListener(new NativeAdListener() {
                @Override
                public void onMediaDownloaded(Ad ad) {

                }

                @Override
                public void onError(Ad ad, AdError adError) {

                }

                @Override
                public void onAdLoaded(Ad ad) {
                    if (nativeBannerAd != null) {
                        // Callbacks for any ad other than the one in the field are ignored, so a
                        // stale or unrelated ad is never rendered.
                        if (nativeBannerAd != ad) {
                            return;
                        }
                        bannerShowAd(nativeBannerAd);
                    }
                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }
            });
            nativeBannerAd.loadAd();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inflates banerads into layNBaner, places a single AdChoices view, copies the ad's text into
     * the views, and registers the view with its icon for click and impression tracking. An
     * exception is printed and the layout is left as it is.
     */
    private void bannerShowAd(NativeBannerAd nativeBannerAd_g) {
        try {
            nativeBannerAd_g.unregisterView();

            NativeAdLayout adLayout_g = findViewById(R.id.layNBaner);
            LayoutInflater inflater = LayoutInflater.from(SelveFen_Main_Activity.this);

            LinearLayout adView = (LinearLayout) inflater.inflate(R.layout.banerads, adLayout_g, false);
            adLayout_g.addView(adView);
            RelativeLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
            AdOptionsView adOptionsView = new AdOptionsView(SelveFen_Main_Activity.this, nativeBannerAd_g, adLayout_g);
            // Clearing the container first means exactly one options view remains, at index 0.
            adChoicesContainer.removeAllViews();
            adChoicesContainer.addView(adOptionsView, 0);

            TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
            TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
            TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
            AdIconView nativeAdIconView = adView.findViewById(R.id.native_icon_view);
            Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

            nativeAdCallToAction.setText(nativeBannerAd_g.getAdCallToAction());
            // INVISIBLE keeps the button's space when the ad has no call to action.
            nativeAdCallToAction.setVisibility(
                    nativeBannerAd_g.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
            nativeAdTitle.setText(nativeBannerAd_g.getAdvertiserName());
            nativeAdSocialContext.setText(nativeBannerAd_g.getAdSocialContext());
            sponsoredLabel.setText(nativeBannerAd_g.getSponsoredTranslation());

            List<View> clickableViews = new ArrayList<>();
            // Only the title and the button respond to clicks on the ad.
            clickableViews.add(nativeAdTitle);
            clickableViews.add(nativeAdCallToAction);
            nativeBannerAd_g.registerViewForInteraction(adView, nativeAdIconView, clickableViews);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true only when a non-null active network reports itself connected.
     */
    public boolean isNetwork() {
        ConnectivityManager cm = (ConnectivityManager) this.getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

}
