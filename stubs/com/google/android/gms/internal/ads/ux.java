// Stand-in for Google Mobile Ads (com.google.android.gms.internal.ads, shipped name ux): turns a
// received binder into a vx.
package com.google.android.gms.internal.ads;

import android.os.IBinder;

public final class ux {

    private ux() {
    }

    public static vx b6(IBinder binder) {
        return () -> binder;
    }
}
