// Stand-in for Google Mobile Ads
// (com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback): the result of an
// AdManagerInterstitialAd load.
package com.google.android.gms.ads.admanager;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class AdManagerInterstitialAdLoadCallback
        extends AdLoadCallback<AdManagerInterstitialAd> {
}
