// Stand-in for Google Mobile Ads (com.google.android.gms.ads.internal): how the stand-in answers
// every ad load. No ad service is contacted, so each load ends with the SDK's no-fill error
// (code 3), delivered later on the main thread as the SDK delivers its results.
package com.google.android.gms.ads.internal;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.LoadAdError;

public final class NoFill {

    private NoFill() {
    }

    public static LoadAdError error() {
        return new LoadAdError(3, "No fill.", "com.google.android.gms.ads");
    }

    public static void post(Runnable report) {
        new Handler(Looper.getMainLooper()).post(report);
    }
}
