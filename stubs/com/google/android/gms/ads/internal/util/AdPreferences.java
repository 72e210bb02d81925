// Stand-in for Google Mobile Ads (com.google.android.gms.ads.internal.util): the SDK's
// preferences holder, as the library fragment com.google.android.gms.internal.ads.l11 uses it;
// the names here are plain ones chosen for it.
package com.google.android.gms.ads.internal.util;

public final class AdPreferences {

    /**
     * The "idless" setting of an ad response; no ad request is ever made, so it is not kept.
     */
    public void setIdless(boolean idless) {
    }
}
