// Stand-in for Google Mobile Ads' banner view: once a load completes on the main looper it shows
// a plain word; destroy() drops a pending load.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.TextView;

public class AdView extends TextView {

    private final Handler handler = new Handler(Looper.getMainLooper());

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest adRequest) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                setText("Ad");
            }
        });
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
    }
}
