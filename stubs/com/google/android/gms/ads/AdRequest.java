// Stand-in for Google Mobile Ads (com.google.android.gms.ads.AdRequest): a request carries no
// targeting, since no ad is ever served.
package com.google.android.gms.ads;

public class AdRequest {

    protected AdRequest() {
    }

    /**
     * The request in the form the SDK's internal loaders take; the stand-in has no separate
     * internal form. Called by the library fragment app.ads.interstitial.InterstitialAd.
     */
    public AdRequest getInternalRequest() {
        return this;
    }

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
