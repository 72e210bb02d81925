// Stand-in for Google Mobile Ads (com.google.android.gms.internal.ads, shipped name y50): turns a
// received binder into a z50.
package com.google.android.gms.internal.ads;

import android.os.IBinder;

public final class y50 {

    private y50() {
    }

    public static z50 b6(IBinder binder) {
        return () -> binder;
    }
}
