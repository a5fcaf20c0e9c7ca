// Stand-in for the ad service's listener: the callbacks the app overrides, doing nothing here.
// InterstitialAd calls onAdLoaded() once an ad has loaded.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }

    public void onAdLeftApplication() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
