package ads;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import parcels.ParcelReader;

/**
 * Reads fields by id in any order and skips unknown ids. A missing field keeps false or null, and
 * a repeated id keeps its last value.
 */
public final class FlagBinderParcelCreator
        implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateHeader(parcel);
        boolean enabled = false;
        IBinder iBinder = null;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            int fieldId = ParcelReader.getFieldId(header);
            if (fieldId != 1) {
                if (fieldId != 2) {
                    ParcelReader.skipField(parcel, header);
                    continue;
                }

                iBinder = ParcelReader.readBinder(parcel, header);
                continue;
            }

            enabled = ParcelReader.readBoolean(parcel, header);
        }

        // The position is checked against the end taken from the object header.
        ParcelReader.ensureAtEnd(parcel, end);
        return new FlagBinderParcel(enabled, iBinder);
    }

    @Override
    public final Object[] newArray(int size) {
        return new FlagBinderParcel[size];
    }
}
