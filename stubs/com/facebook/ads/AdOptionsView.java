// Stand-in for Facebook Audience Network (com.facebook.ads.AdOptionsView): the AdChoices icon of
// a native ad; an empty FrameLayout, since no ad is ever served.
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdOptionsView extends FrameLayout {

    public AdOptionsView(Context context) {
        super(context);
    }

    public AdOptionsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdOptionsView(Context context, NativeAdBase nativeAd, NativeAdLayout nativeAdLayout) {
        super(context);
    }
}
