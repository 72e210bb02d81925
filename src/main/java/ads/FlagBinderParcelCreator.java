/*
 * Rebuilds a FlagBinderParcel from SafeParcel data by reading field headers until the object's end
 * offset. Fields may arrive in any order, and unknown ids are skipped.
 */
package ads;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class FlagBinderParcelCreator
        implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        boolean enabled = false;
        IBinder iBinder = null;
        // Example: a parcel holding only field 1 = true yields enabled true and a null binder,
        // because field 2 never appeared. A repeated id keeps its last value.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId != 1) {
                if (fieldId != 2) {
                    SafeParcelReader.skipUnknownField(parcel, header);
                    continue;
                }

                iBinder = SafeParcelReader.readIBinder(parcel, header);
                continue;
            }

            enabled = SafeParcelReader.readBoolean(parcel, header);
        }

        // If the reads stopped anywhere but the end offset, this throws instead of returning an
        // object built from misread data.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new FlagBinderParcel(enabled, iBinder);
    }

    @Override
    public final Object[] newArray(int size) {
        return new FlagBinderParcel[size];
    }
}
