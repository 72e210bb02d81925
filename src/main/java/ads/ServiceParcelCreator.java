package ads;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Same field-id scheme as FlagBinderParcelCreator: unknown ids are skipped and missing fields stay
 * false or null.
 */
public final class ServiceParcelCreator
        implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        IBinder iBinder = null;
        IBinder iBinder2 = null;
        boolean enabled = false;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId != 1) {
                if (fieldId != 2) {
                    if (fieldId != 3) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                        continue;
                    }

                    iBinder2 = SafeParcelReader.readIBinder(parcel, header);
                    continue;
                }

                iBinder = SafeParcelReader.readIBinder(parcel, header);
                continue;
            }

            enabled = SafeParcelReader.readBoolean(parcel, header);
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // iBinder comes from field 2 and is the service, while iBinder2 comes from field 3.
        // Swapping the arguments would cross them.
        return new ServiceParcel(enabled, iBinder, iBinder2);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ServiceParcel[size];
    }
}
