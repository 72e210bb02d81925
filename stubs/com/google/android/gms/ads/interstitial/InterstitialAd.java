// Stand-in for Google Mobile Ads (com.google.android.gms.ads.interstitial.InterstitialAd): a
// loaded interstitial. The stand-in never loads one, so no instance ever exists.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;

import com.google.android.gms.ads.FullScreenContentCallback;

public abstract class InterstitialAd {

    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

    public abstract void show(Activity activity);
}
