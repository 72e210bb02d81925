/*
 * An immutable parcelable carrying a boolean flag and an optional IBinder, written in SafeParcel
 * format. FlagBinderParcelCreator reads it back through CREATOR. writeToParcel stores the flag as
 * field 1 and the binder as field 2, and the creator must use the same ids.
 */
package ads;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.internal.ads.y50;
import com.google.android.gms.internal.ads.z50;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class FlagBinderParcel extends AbstractSafeParcelable {
    @RecentlyNonNull
    public static final Parcelable.Creator<FlagBinderParcel> CREATOR = new FlagBinderParcelCreator();
    private final boolean enabled;
    private final IBinder binder;

    FlagBinderParcel(boolean enabled, IBinder binder) {
        this.enabled = enabled;
        this.binder = binder;
    }

    public boolean getEnabled() {
        return this.enabled;
    }

    /**
     * Returns null when no binder was received; otherwise returns y50.b6 applied to the binder,
     * worked out again on each call.
     */
    public final z50 getBinderInterface() {
        IBinder iBinder = this.binder;
        return iBinder == null ? null : y50.b6(iBinder);
    }

    @Override
    public final void writeToParcel(@RecentlyNonNull Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeBoolean(parcel, 1, this.getEnabled());
        // mayWriteNull is false, so a null binder leaves field 2 out and the creator keeps its
        // default of null.
        SafeParcelWriter.writeIBinder(parcel, 2, this.binder, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
