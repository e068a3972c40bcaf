/*
 * Runs the launch screen: it removes the title bar, goes full screen, initializes the Mobile Ads
 * SDK and, when connected, starts loading an interstitial. The interstitial is kept in a public
 * static field, so it outlives this activity. Its listener requests a fresh ad each time one is
 * closed. The view setup runs after the ad request, and the delayed switch to the next screen is
 * tied to this activity's Handler, which onDestroy clears.
 */
package com.selvefen.howtoknowsimcard;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

/**
 * Splash screen. It fades in the logo and app name, starts loading an interstitial, and after 3
 * seconds moves on to SelveFen_StartActivity.
 */
public class SelveFen_SplashActivity extends AppCompatActivity {
    private ImageView img_main;
    private TextView text_app;
    /**
     * Being static, this instance stays reachable from other screens after the splash finishes.
     */
    public static InterstitialAd mInterstitialAd;
    /**
     * Created while the activity is constructed on the main thread, so posted runnables run on the
     * main looper.
     */
    private final Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before setContentView, so this order
        // must stay.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_splash);
        MobileAds.initialize(SelveFen_SplashActivity.this, "ca-app-pub-0000000000000000~0000000000");

        if (isNetwork()) {
            try {
                GoogleLoad();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Declaration must run first, because Initialization animates the views it looks up.
        Declaration();
        Initialization();
    }

    private void Declaration() {
        img_main = findViewById(R.id.img_main);
        text_app = findViewById(R.id.text_app);
    }

    private void Initialization() {
        // One Animation object is shared by both views, so they fade in together.
        Animation animFadeIn = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in);
        img_main.setAnimation(animFadeIn);
        text_app.setAnimation(animFadeIn);

        // After 3000 ms the start screen opens. finish() removes the splash so that Back does not
        // return to it. Leaving or recreating the splash first drops the pending step in onDestroy.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(SelveFen_SplashActivity.this, SelveFen_StartActivity.class));
                finish();
            }
        }, 3000L);
    }

    @Override
    protected void onDestroy() {
        // A null token removes every pending callback and message, including the delayed start of
        // the next screen.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void GoogleLoad() {
        mInterstitialAd = new InterstitialAd(SelveFen_SplashActivity.this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mInterstitialAd.loadAd(adRequest);

        // After each close, a new request runs so that a loaded ad is ready for the next show.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                AdRequest adRequest = new AdRequest.Builder().build();
                mInterstitialAd.loadAd(adRequest);
            }
        });
    }

    /**
     * Returns true only when an active network exists and is connected, and false when there is
     * none.
     */
    public boolean isNetwork() {
        ConnectivityManager cm = (ConnectivityManager) this.getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }
}
