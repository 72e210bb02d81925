// Stand-in for Google Mobile Ads (com.google.android.gms.internal.ads, shipped name p00): the
// Parcelable.Creator of o00 (the VideoOptions parcel, kept in src/main/java), reading the fields
// o00 writes: 2 start muted, 3 custom controls, 4 click to expand.
package com.google.android.gms.internal.ads;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class p00 implements Parcelable.Creator<o00> {

    @Override
    public o00 createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        boolean startMuted = false;
        boolean customControls = false;
        boolean clickToExpand = false;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    startMuted = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 3:
                    customControls = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 4:
                    clickToExpand = SafeParcelReader.readBoolean(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new o00(startMuted, customControls, clickToExpand);
    }

    @Override
    public o00[] newArray(int size) {
        return new o00[size];
    }
}
