// Stand-in for Facebook Audience Network (com.facebook.ads.NativeAd): a native ad that never
// loads (see NativeAdBase).
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

public class NativeAd extends NativeAdBase {

    public NativeAd(Context context, String placementId) {
    }

    /**
     * Nothing to register for clicks or impressions: no ad is ever served.
     */
    public void registerViewForInteraction(View view, MediaView mediaView,
            List<View> clickableViews) {
    }
}
