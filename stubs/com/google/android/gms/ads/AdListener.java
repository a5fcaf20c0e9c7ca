// Stand-in for the ad service's listener: the callbacks the app overrides, doing nothing here.
// InterstitialAd calls a() once an ad has loaded.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void a() {
    }

    public void b() {
    }

    public void c() {
    }

    public void d() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
