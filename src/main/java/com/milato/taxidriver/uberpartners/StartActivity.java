/*
 * Entry screen that resets the session ad counter and routes to the menu. onCreate stores 0 under
 * "ads" in the "ADS" preferences, which reopens the three interstitial requests that MenuActivity
 * and ContentActivity allow. Both the start text and the icon then open MenuActivity.
 */
package com.milato.taxidriver.uberpartners;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

public class StartActivity extends AppCompatActivity {

    private String adUnitId;
    private AdView adView;
    SharedPreferences prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        prefs = getSharedPreferences("ADS", MODE_PRIVATE);

        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("ads", 0);
        // commit makes the reset durable before another screen reads the counter; each creation of
        // this activity starts a new count.
        editor.commit();

        adUnitId = getResources().getString(getResources().getIdentifier("admob_inter", "string", getPackageName()));

        adView = findViewById(R.id.adView);

        TextView txtStart = findViewById(R.id.txtStart);
        txtStart.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(StartActivity.this, MenuActivity.class);
                StartActivity.this.startActivity(intent);
            }
        });

        ImageView imgStart = findViewById(R.id.imgIcon);
        imgStart.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(StartActivity.this, MenuActivity.class);
                StartActivity.this.startActivity(intent);
            }
        });
    }
}
