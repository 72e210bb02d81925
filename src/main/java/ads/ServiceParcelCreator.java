/*
 * Rebuilds a ServiceParcel from SafeParcel data. It reads fields 1 to 3 in any order until the
 * object's end offset and skips ids it doesn't know. Any field that is absent keeps its default of
 * false or null.
 */
package ads;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ServiceParcelCreator
        implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        IBinder serviceBinder = null;
        IBinder binder = null;
        boolean enabled = false;
        // Example: fields arriving as 3, then 1 = true, give enabled true, binder from field 3 and
        // a null serviceBinder, because field 2 never appeared.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId != 1) {
                if (fieldId != 2) {
                    if (fieldId != 3) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                        continue;
                    }

                    binder = SafeParcelReader.readIBinder(parcel, header);
                    continue;
                }

                serviceBinder = SafeParcelReader.readIBinder(parcel, header);
                continue;
            }

            enabled = SafeParcelReader.readBoolean(parcel, header);
        }
        // Throws if the reads didn't end exactly at the object's end offset.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // serviceBinder comes from field 2 and binder from field 3.
        // Swapping the arguments would cross them.
        return new ServiceParcel(enabled, serviceBinder, binder);
    }

    @Override
    public final Object[] newArray(int size) {
        // Returns an array of the given size filled with nulls, as Parcelable.Creator expects for
        // reading typed arrays.
        return new ServiceParcel[size];
    }
}
