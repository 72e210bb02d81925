/*
 * A deprecated parcelable carrying a flag and two optional binders, written in SafeParcel format.
 * ServiceParcelCreator rebuilds it through CREATOR. The field ids are 1 for the flag, 2 for the
 * service binder and 3 for the other binder.
 */
package ads;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.internal.ads.ux;
import com.google.android.gms.internal.ads.vx;
import com.google.android.gms.internal.ads.y50;
import com.google.android.gms.internal.ads.z50;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

@Deprecated
public final class ServiceParcel extends AbstractSafeParcelable {
    @RecentlyNonNull
    public static final Parcelable.Creator<ServiceParcel> CREATOR = new ServiceParcelCreator();
    private final boolean enabled;
    private final vx service;
    private final IBinder binder;

    /**
     * The service binder is turned into a vx once, here, with ux.b6; a null binder leaves the
     * field null.
     */
    ServiceParcel(boolean enabled, IBinder service, IBinder binder) {
        this.enabled = enabled;
        this.service = service != null ? ux.b6(service) : null;
        this.binder = binder;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final vx getService() {
        return this.service;
    }

    /**
     * Unlike service, this binder is kept raw and passed to y50.b6 on each call.
     */
    public final z50 getBinderInterface() {
        IBinder iBinder = this.binder;
        return iBinder == null ? null : y50.b6(iBinder);
    }

    @Override
    public final void writeToParcel(@RecentlyNonNull Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeBoolean(parcel, 1, this.isEnabled());
        // Writes back the binder behind the stored vx through asBinder, so field 2 stays an
        // IBinder in the parcel. A null service leaves the field out.
        SafeParcelWriter.writeIBinder(parcel, 2, this.service == null ? null : this.service.asBinder(), false);
        SafeParcelWriter.writeIBinder(parcel, 3, this.binder, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
