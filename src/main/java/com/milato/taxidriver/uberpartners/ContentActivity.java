/*
 * Shows one of five text pages chosen by the integer "content" extra, with a banner ad and, while
 * the shared session counter allows, an interstitial ad. onCreate reads the "ADS" preferences and
 * requests an interstitial that displays itself as soon as it loads. It then fills the title
 * image, title and body from the matching titleN, menuN and contentN resources, rendering both
 * strings as HTML.
 */
package com.milato.taxidriver.uberpartners;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class ContentActivity extends AppCompatActivity {

    /**
     * Last value read from the "ads" counter; only compared against the limit in onCreate.
     */
    int adsShown;
    private String adUnitId;
    private AdView adView;
    private InterstitialAd interstitialAd;
    SharedPreferences prefs;

    @Override
    public void onBackPressed() {

        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content);

        prefs = getSharedPreferences("ADS", MODE_PRIVATE);

        // The interstitial unit id is looked up by resource name at runtime; getIdentifier returns
        // 0 when no string named admob_inter exists, and getString then throws
        // Resources.NotFoundException.
        adUnitId = getResources().getString(getResources().getIdentifier("admob_inter", "string", getPackageName()));
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(adUnitId);

        interstitialAd.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {
                // Shows the interstitial the moment it finishes loading, so each load request also
                // acts as a request to display.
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
        // Counter values 0, 1 and 2 pass, so a session that starts at 0 gets at most three
        // interstitial requests across this screen and MenuActivity; from 3 on none are made.
        if (adsShown <= 2) {
            interstitialAd.loadAd(new AdRequest.Builder().build());

            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt("ads", adsShown + 1);
            // commit writes synchronously, so the incremented count is stored before the next
            // screen reads it.
            editor.commit();
        }
        // The banner loads on every creation, regardless of the counter.
        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        String txtMenu = "";
        String txtContent = "";
        int imgDraw = 0;
        // getExtras must be non-null, so this screen has to be started with extras, as
        // MenuActivity does; a missing "content" key yields 0.
        int content = getIntent().getExtras().getInt("content");
        // Any value outside 1 to 5 matches no branch and leaves both texts empty and the image id
        // at 0.
        if (content == 1) {
            txtMenu = getResources().getString(R.string.menu1);
            txtContent = getResources().getString(R.string.content1);
            imgDraw = R.drawable.title1;
        } else if (content == 2) {
            txtMenu = getResources().getString(R.string.menu2);
            txtContent = getResources().getString(R.string.content2);
            imgDraw = R.drawable.title2;
        } else if (content == 3) {
            txtMenu = getResources().getString(R.string.menu3);
            txtContent = getResources().getString(R.string.content3);
            imgDraw = R.drawable.title3;
        } else if (content == 4) {
            txtMenu = getResources().getString(R.string.menu4);
            txtContent = getResources().getString(R.string.content4);
            imgDraw = R.drawable.title4;
        } else if (content == 5) {
            txtMenu = getResources().getString(R.string.menu5);
            txtContent = getResources().getString(R.string.content5);
            imgDraw = R.drawable.title5;
        }

        ImageView img = findViewById(R.id.imgTitle);
        img.setImageResource(imgDraw);

        TextView txt = findViewById(R.id.txtTitle);
        // Html.fromHtml interprets tags in the string resources, so their markup appears as
        // formatting rather than literal text.
        txt.setText(Html.fromHtml(txtMenu));

        txt = findViewById(R.id.txtContent);
        txt.setText(Html.fromHtml(txtContent));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
