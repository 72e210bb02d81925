// Stand-in for Google Mobile Ads (com.google.android.gms.internal.ads, shipped name tw): the SDK's
// flag lookup; c() gives the instance and b(flag) the flag's value.
package com.google.android.gms.internal.ads;

public final class tw {

    private static final tw INSTANCE = new tw();

    private tw() {
    }

    public static tw c() {
        return INSTANCE;
    }

    public <T> T b(a10<T> flag) {
        return flag.value;
    }
}
