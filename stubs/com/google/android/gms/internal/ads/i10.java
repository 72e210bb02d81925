// Stand-in for Google Mobile Ads (com.google.android.gms.internal.ads, shipped name i10): the SDK
// flags the library fragment l11 reads. All are off: no ad response is ever handled.
package com.google.android.gms.internal.ads;

public final class i10 {

    /** Whether the "gad_idless" signal is applied. */
    public static final a10<Boolean> o0 = new a10<>(false);

    /** Whether an idless response also deletes the offline upload database. */
    public static final a10<Boolean> E4 = new a10<>(false);

    /** Whether the remaining signals are forwarded. */
    public static final a10<Boolean> j0 = new a10<>(false);

    private i10() {
    }
}
