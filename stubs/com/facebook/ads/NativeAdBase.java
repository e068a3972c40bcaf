// Stand-in for what Facebook Audience Network's native ads share: the ad service is not rebuilt.
// A load completes later on the main looper and reports onAdLoaded(this); the texts are plain
// words, the advertiser name being the placement id, so a screen shows which placement filled it.
// destroy() drops the listener.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public abstract class NativeAdBase implements Ad {

    private final String placementId;
    private NativeAdListener adListener;

    public NativeAdBase(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(NativeAdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Always reports a load and never calls onError, unlike Audience Network, which can fail.
     */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) adListener.onAdLoaded(NativeAdBase.this);
            }
        });
    }

    public void unregisterView() {
    }

    public void destroy() {
        adListener = null;
    }

    public String getAdvertiserName() {
        return placementId;
    }

    public String getAdSocialContext() {
        return "Stand-in ad";
    }

    public String getSponsoredTranslation() {
        return "Sponsored";
    }

    public boolean hasCallToAction() {
        return true;
    }

    public String getAdCallToAction() {
        return "Learn more";
    }
}
