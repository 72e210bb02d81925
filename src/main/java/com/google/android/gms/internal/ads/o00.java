/*
 * Carries three video option booleans (start muted, custom controls requested and click to expand
 * requested) in fields p, q and r, and writes them to a Parcel in the safe-parcel format.
 */
package com.google.android.gms.internal.ads;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class o00 extends AbstractSafeParcelable {
    public static final Parcelable.Creator<o00> CREATOR = new p00();
    public final boolean p;
    public final boolean q;
    public final boolean r;

    public o00(VideoOptions options) {
        // Copies the three getters in the same order as the second constructor's parameters.
        this(options.getStartMuted(), options.getCustomControlsRequested(), options.getClickToExpandRequested());
    }

    public o00(boolean startMuted, boolean customControls, boolean clickToExpand) {
        this.p = startMuted;
        this.q = customControls;
        this.r = clickToExpand;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int objectId = SafeParcelWriter.beginObjectHeader(dest);
        // Field ids 2, 3 and 4 tag p, q and r, and any reader must use the same ids to get each
        // value back.
        SafeParcelWriter.writeBoolean(dest, 2, this.p);
        SafeParcelWriter.writeBoolean(dest, 3, this.q);
        SafeParcelWriter.writeBoolean(dest, 4, this.r);
        SafeParcelWriter.finishObjectHeader(dest, objectId);
    }

}
