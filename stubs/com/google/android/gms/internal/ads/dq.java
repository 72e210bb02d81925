// Stand-in for Google Mobile Ads (com.google.android.gms.internal.ads, shipped name dq): the
// app-open ad loader. No ad service is contacted, so a() reports a no-fill error to the callback
// on the main thread.
package com.google.android.gms.internal.ads;

import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.internal.NoFill;

public final class dq {

    private final AdLoadCallback<?> callback;

    public dq(Context context, String adUnitId, AdRequest request, int orientation,
            AdLoadCallback<?> callback) {
        this.callback = callback;
    }

    public void a() {
        NoFill.post(() -> callback.onAdFailedToLoad(NoFill.error()));
    }
}
