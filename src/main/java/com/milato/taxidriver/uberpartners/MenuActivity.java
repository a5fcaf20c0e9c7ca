/*
 * Offers five menu entries that each open ContentActivity with "content" set to 1 through 5, plus
 * a banner ad and capped interstitials. It shares the "ads" counter in the "ADS" preferences with
 * ContentActivity: both onCreate and onBackPressed request an interstitial and increment the
 * counter only while it is at most 2. The interstitial listener shows the ad as soon as it loads.
 * The menu listeners are attached at the end of onCreate, after the layout is inflated.
 */
package com.milato.taxidriver.uberpartners;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class MenuActivity extends AppCompatActivity {

    int adsShown;
    private String adUnitId;
    private AdView adView;
    private InterstitialAd interstitialAd;
    SharedPreferences prefs;

    /**
     * Binds each of the five menu TextViews to a click that launches ContentActivity with its own
     * page number; the numbers must stay within 1 to 5 to match ContentActivity's branches.
     */
    private void initMenuListeners() {
        TextView txtMenu1 = findViewById(R.id.txtMenu1);
        txtMenu1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(MenuActivity.this, ContentActivity.class);
                intent.putExtra("content", 1);
                MenuActivity.this.startActivity(intent);
            }
        });

        TextView txtMenu2 = findViewById(R.id.txtMenu2);
        txtMenu2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(MenuActivity.this, ContentActivity.class);
                intent.putExtra("content", 2);
                MenuActivity.this.startActivity(intent);
            }
        });

        TextView txtMenu3 = findViewById(R.id.txtMenu3);
        txtMenu3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(MenuActivity.this, ContentActivity.class);
                intent.putExtra("content", 3);
                MenuActivity.this.startActivity(intent);
            }
        });

        TextView txtMenu4 = findViewById(R.id.txtMenu4);
        txtMenu4.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(MenuActivity.this, ContentActivity.class);
                intent.putExtra("content", 4);
                MenuActivity.this.startActivity(intent);
            }
        });

        TextView txtMenu5 = findViewById(R.id.txtMenu5);
        txtMenu5.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(MenuActivity.this, ContentActivity.class);
                intent.putExtra("content", 5);
                MenuActivity.this.startActivity(intent);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Leaving the menu also counts against the cap; the counter is reread here because
        // ContentActivity may have raised it since this activity's onCreate.
        adsShown = prefs.getInt("ads", 0);
        if (adsShown <= 2) {
            interstitialAd.loadAd(new AdRequest.Builder().build());

            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt("ads", adsShown + 1);
            editor.commit();
        }
        // The ad request is issued before the default back handling finishes this activity.
        super.onBackPressed();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);

        prefs = getSharedPreferences("ADS", MODE_PRIVATE);

        // Same runtime lookup of the admob_inter string as in ContentActivity; if no string has
        // that name, getString throws.
        adUnitId = getResources().getString(getResources().getIdentifier("admob_inter", "string", getPackageName()));
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(adUnitId);

        interstitialAd.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {
                // Displays immediately on load, so each loadAd call in this class ends in a show
                // when an ad is delivered.
                interstitialAd.show();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdClosed() {
            }
        });
        // The "ads" counter is reset in StartActivity and caps interstitial requests per session
        adsShown = prefs.getInt("ads", 0);
        // Example: after StartActivity resets the counter to 0, opening the menu stores 1, a first
        // ContentActivity stores 2, a second stores 3, and this check then fails for the rest of
        // the session.
        if (adsShown <= 2) {
            interstitialAd.loadAd(new AdRequest.Builder().build());

            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt("ads", adsShown + 1);
            editor.commit();
        }
        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        // initMenuListeners relies on setContentView having run, since it looks up the menu views
        // inflated from activity_menu.
        initMenuListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
