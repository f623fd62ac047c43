/*
 * A parcelable pair of a flag and a binder, written inside a header frame with field id 1 for the
 * flag and 2 for the binder. NativeAdBinderParcelCreator reads the same ids back, so the ids must
 * change in both places together.
 */
package garteto.nativead;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import garteto.advertisingid.ParcelHelper;
import garteto.parcel.SafeParcelableBase;

public final class NativeAdBinderParcel extends SafeParcelableBase {
    public static final Parcelable.Creator<NativeAdBinderParcel> CREATOR = new NativeAdBinderParcelCreator();
    public final boolean enabled;
    public final IBinder binder;

    public NativeAdBinderParcel(boolean enabled, IBinder binder) {
        this.enabled = enabled;
        this.binder = binder;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerStart = ParcelHelper.beginObjectHeader(parcel);
        ParcelHelper.writeBoolean(parcel, 1, this.enabled);
        ParcelHelper.writeBinder(parcel, 2, this.binder, false);
        ParcelHelper.finishHeader(parcel, headerStart);
    }
}
