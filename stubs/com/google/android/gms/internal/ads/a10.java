// Stand-in for Google Mobile Ads (com.google.android.gms.internal.ads, shipped name a10): an SDK
// flag with its value. The stand-in has no server-side flag values, so a flag keeps the value it
// is declared with.
package com.google.android.gms.internal.ads;

public final class a10<T> {

    final T value;

    a10(T value) {
        this.value = value;
    }
}
