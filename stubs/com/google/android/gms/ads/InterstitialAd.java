// Stand-in for the ad service's full-screen ad: nothing is fetched, each load is reported to the
// listener as loaded at once, and show() draws nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        // Throws NullPointerException without a listener; the real class needs none.
        listener.onAdLoaded();
    }

    public void show() {
    }
}
