// Stand-in for Google Mobile Ads (com.google.android.gms.ads.FullScreenContentCallback): events of
// a full-screen ad being shown; every method is empty so callers override only what they need.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
