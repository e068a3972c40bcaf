/*
 * Shows one of six title and description text pairs, chosen by the "linposition" string extra, and
 * then, when a network is connected, loads two native ads from the Audience Network SDK into their
 * own containers. onCreate sets the texts and starts both loads. Each load's listener hands its ad
 * to a render method (inflateAd or bannerShowAd), but only when the ad is the instance still held
 * in the matching field. Those fields are shared by the load, render and onDestroy steps, and
 * onDestroy releases whichever ads were created. The full native ad is also gated by the isShowad
 * boolean resource and a second connectivity check in SelveFen_Utils.
 */
package com.selvefen.howtoknowsimcard;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;

import java.util.ArrayList;
import java.util.List;

public class SelveFen_Detail_Activity extends AppCompatActivity {

    TextView textTitile, textDesc;
    ImageView imgBack;
    /**
     * The default "1" is kept only when getIntent() returns null, and in that case the first title
     * and description pair is shown.
     */
    String position = "1";

    /**
     * The ad is held so that onAdLoaded can compare the delivered ad against it and onDestroy can
     * release it.
     */
    public NativeAd nativeAd;
    private NativeAdLayout nativeAdLayout;
    private LinearLayout llAd;
    /**
     * The field is set by AdNativeBanerLoad and read both by its listener and by onDestroy.
     */
    private NativeBannerAd nativeBannerAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);

        textDesc = findViewById(R.id.textDesc);
        textTitile = findViewById(R.id.textTitile);
        imgBack = findViewById(R.id.imgBack);

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelveFen_Detail_Activity.this.finish();
            }
        });

        // Whenever an intent exists, its extra replaces the default.
        if (getIntent() != null)
            position = getIntent().getStringExtra("linposition");

        // Matching ignores case on the strings "1" to "6" that SelveFen_Main_Activity sends. Any
        // other value leaves both TextViews with the text from the layout.
        if (position.equalsIgnoreCase("1")) {
            textTitile.setText(getString(R.string.title1_personal_loan));
            textDesc.setText(getString(R.string.text1_personal_loan));
        } else if (position.equalsIgnoreCase("2")) {
            textTitile.setText(getString(R.string.title2_home_loan));
            textDesc.setText(getString(R.string.text2_home_loan));
        } else if (position.equalsIgnoreCase("3")) {
            textTitile.setText(getString(R.string.title3_business_loan));
            textDesc.setText(getString(R.string.text3_business_loan));
        } else if (position.equalsIgnoreCase("4")) {
            textTitile.setText(getString(R.string.title4_car_loan));
            textDesc.setText(getString(R.string.text4_car_loan));
        } else if (position.equalsIgnoreCase("5")) {
            textTitile.setText(getString(R.string.title5_education_loan));
            textDesc.setText(getString(R.string.text5_education_loan));
        } else if (position.equalsIgnoreCase("6")) {
            textTitile.setText(getString(R.string.title6_gold_loan));
            textDesc.setText(getString(R.string.text6_gold_loan));
        }

        // Ads load only on an active connection. Both calls share one try, so an exception from
        // fbCustomeNativeAd skips AdNativeBanerLoad, but the screen text is already set either
        // way.
        if (isNetwork()) {
            try {
                fbCustomeNativeAd();
                AdNativeBanerLoad();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Each ad exists only if its load was started, so both fields can still be null here.
        if (nativeAd != null)
            nativeAd.destroy();
        if (nativeBannerAd != null)
            nativeBannerAd.destroy();
        super.onDestroy();
    }

    /**
     * Loads the full native ad only if the isShowad resource flag is true and SelveFen_Utils also
     * reports internet. This is a second check on top of isNetwork() in onCreate.
     */
    private void fbCustomeNativeAd() {
        if (getResources().getBoolean(R.bool.isShowad)) {
            if (SelveFen_Utils.isInternetAvailable(SelveFen_Detail_Activity.this)) {
                nativeAd = new NativeAd(SelveFen_Detail_Activity.this, getString(R.string.fb_native_ad_id2));
                // Loading is asynchronous, and the rendered view appears only through onAdLoaded.
                // The error, click and impression callbacks do nothing.
                nativeAd.setAdListener(new NativeAdListener() {
                    @Override
                    public void onMediaDownloaded(Ad ad) {

                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {

                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        if (nativeAd != null) {
                            // Renders only when the callback's ad is the same object held in
                            // nativeAd. A callback for any other ad object is ignored.
                            if (nativeAd == ad) {
                                inflateAd(nativeAd);
                            }
                        }
                    }

                    @Override
                    public void onAdClicked(Ad ad) {

                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }
                });
                nativeAd.loadAd();
            }
        }
    }

    /**
     * Builds the full native ad view: inflates raw_native_ad_layout into
     * custom_native_ad_container, adds the AdChoices view, fills the text fields from the ad, and
     * registers the view with the SDK.
     */
    public void inflateAd(NativeAd nativeAd) {
        // Clears any earlier registration before this ad is registered again at the end of the
        // method.
        nativeAd.unregisterView();

        nativeAdLayout = findViewById(R.id.custom_native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(SelveFen_Detail_Activity.this);
        // The layout is inflated without attaching it, so that the next line adds it to the
        // container exactly once.
        llAd = (LinearLayout) inflater.inflate(R.layout.raw_native_ad_layout, nativeAdLayout, false);
        nativeAdLayout.addView(llAd);
        // This is looked up through the activity, so the search covers the whole window, including
        // the layout that was just added.
        LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(SelveFen_Detail_Activity.this, nativeAd, nativeAdLayout);
        // Emptying the container first leaves exactly one options view in it, at index 0.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);
        AdIconView nativeAdIcon = llAd.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = llAd.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = llAd.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = llAd.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = llAd.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = llAd.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = llAd.findViewById(R.id.native_ad_call_to_action);
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE, unlike GONE, keeps the button's space, so the layout does not shift when the
        // ad has no call to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());
        // Only the title and the button are passed as clickable. The media and icon go to
        // registerViewForInteraction as separate arguments.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        nativeAd.registerViewForInteraction(llAd, nativeAdMedia, nativeAdIcon, clickableViews);
    }

    /**
     * Creates the native banner with the fb_Baners2 id and starts an asynchronous load. Unlike
     * fbCustomeNativeAd, it does not check the isShowad flag. Its own try means a failure here
     * does not reach onCreate's catch.
     */
    void AdNativeBanerLoad() {
        try {
            nativeBannerAd = new NativeBannerAd(SelveFen_Detail_Activity.this, getString(R.string.fb_Baners2));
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
                        // Callbacks for any ad object other than the held banner are dropped, so
                        // only the current instance is rendered.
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
     * Inflates banerads into layNBaner, adds the AdChoices view, fills the title, social context,
     * sponsored label and button, and registers the view with the icon. An exception is printed
     * and the rest of the screen is left as it is.
     */
    private void bannerShowAd(NativeBannerAd nativeBannerAd_g) {
        try {
            nativeBannerAd_g.unregisterView();

            NativeAdLayout adLayout_g = findViewById(R.id.layNBaner);
            LayoutInflater inflater = LayoutInflater.from(SelveFen_Detail_Activity.this);

            LinearLayout adView = (LinearLayout) inflater.inflate(R.layout.banerads, adLayout_g, false);
            adLayout_g.addView(adView);
            // Unlike inflateAd, this lookup is scoped to the inflated banner view.
            RelativeLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
            AdOptionsView adOptionsView = new AdOptionsView(SelveFen_Detail_Activity.this, nativeBannerAd_g, adLayout_g);
            adChoicesContainer.removeAllViews();
            adChoicesContainer.addView(adOptionsView, 0);

            TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
            TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
            TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
            AdIconView nativeAdIconView = adView.findViewById(R.id.native_icon_view);
            Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

            nativeAdCallToAction.setText(nativeBannerAd_g.getAdCallToAction());
            nativeAdCallToAction.setVisibility(
                    nativeBannerAd_g.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
            nativeAdTitle.setText(nativeBannerAd_g.getAdvertiserName());
            nativeAdSocialContext.setText(nativeBannerAd_g.getAdSocialContext());
            sponsoredLabel.setText(nativeBannerAd_g.getSponsoredTranslation());

            List<View> clickableViews = new ArrayList<>();
            clickableViews.add(nativeAdTitle);
            clickableViews.add(nativeAdCallToAction);
            // This overload takes an icon view but no MediaView, which matches the smaller banner
            // layout.
            nativeBannerAd_g.registerViewForInteraction(adView, nativeAdIconView, clickableViews);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true only when an active network exists and reports itself connected. With no active
     * network, getActiveNetworkInfo gives null and the result is false.
     */
    public boolean isNetwork() {
        ConnectivityManager cm = (ConnectivityManager) this.getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }
}
