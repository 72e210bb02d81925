// Stand-in for Facebook Audience Network (com.facebook.ads.AudienceNetworkAds): no ad service is
// contacted, so there is nothing to initialize.
package com.facebook.ads;

import android.content.Context;

public final class AudienceNetworkAds {

    private AudienceNetworkAds() {
    }

    public static void initialize(Context context) {
    }
}
