package com.selvefen.howtoknowsimcard;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

/**
 * Start screen. Its button shows the splash's shared interstitial when it has loaded, then opens
 * the menu, SelveFen_Main_Activity.
 */
public class SelveFen_StartActivity extends AppCompatActivity {

    Button btnStart;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        btnStart = findViewById(R.id.btnStart);
        btnStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The splash leaves the interstitial null without a network.
                if (SelveFen_SplashActivity.mInterstitialAd != null
                        && SelveFen_SplashActivity.mInterstitialAd.isLoaded()) {
                    SelveFen_SplashActivity.mInterstitialAd.show();
                }
                // Runs whether or not an ad was shown, so a null or unloaded interstitial never
                // keeps the user from the menu.
                startActivity(new Intent(SelveFen_StartActivity.this, SelveFen_Main_Activity.class));
            }
        });
    }
}
