// Stand-in for Google Mobile Ads (com.google.android.gms.ads.internal.util): the SDK's
// preferences holder, which the app build renamed (q4.t1_2 in the library fragment
// com.google.android.gms.internal.ads.l11); the names here are plain ones chosen for it.
package com.google.android.gms.ads.internal.util;

public final class AdPreferences {

    /**
     * The "idless" setting of an ad response; no ad request is ever made, so it is not kept.
     */
    public void setIdless(boolean idless) {
    }
}
