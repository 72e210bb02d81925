package com.google.android.gms.internal.ads;

import android.os.Parcel;
import android.os.Parcelable;

import h4.v_2;
import h5.a_2;
import h5.c_2;

public final class o00 extends a_2 {
    public static final Parcelable.Creator<o00> CREATOR = new p00();
    public final boolean p;
    public final boolean q;
    public final boolean r;

    public o00(v_2 options) {
        // The argument order maps c() to startMuted, b() to customControls and a() to
        // clickToExpand.
        this(options.c(), options.b(), options.a());
    }

    public o00(boolean startMuted, boolean customControls, boolean clickToExpand) {
        this.p = startMuted;
        this.q = customControls;
        this.r = clickToExpand;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Field IDs 2, 3 and 4 fix the parcel layout written between the header and the closing
        // call. Changing them changes what is written.
        int objectId = c_2.a(dest);
        c_2.c(dest, 2, this.p);
        c_2.c(dest, 3, this.q);
        c_2.c(dest, 4, this.r);
        c_2.b(dest, objectId);
    }

}
