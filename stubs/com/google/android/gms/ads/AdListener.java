// Stand-in for Google Mobile Ads (com.google.android.gms.ads.AdListener): banner and native ad
// events; every method is empty so callers override only what they need.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdClicked() {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }
}
