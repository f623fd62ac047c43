/*
 * Rebuilds a NativeAdBinderParcel by reading tagged fields until the end position returned by
 * readHeader. Id 1 fills the flag and id 2 the binder; any other id is passed to skipUnknownField,
 * so fields may come in any order. Fields missing from the parcel stay false and null. For
 * example, a header int of 65538 masks to 2 and fills the binder.
 */
package garteto.nativead;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import garteto.advertisingid.ParcelHelper;

public final class NativeAdBinderParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelHelper.readHeader(parcel);
        IBinder binder = null;
        boolean enabled = false;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The low 16 bits of the header hold the field id.
            int fieldId = 65535 & readInt;
            if (fieldId == 1) {
                enabled = ParcelHelper.readBoolean(parcel, readInt);
            } else if (fieldId != 2) {
                ParcelHelper.skipUnknownField(parcel, readInt);
            } else {
                binder = ParcelHelper.readBinder(parcel, readInt);
            }
        }
        ParcelHelper.ensureAtEnd(parcel, end);
        return new NativeAdBinderParcel(enabled, binder);
    }

    @Override
    public final Object[] newArray(int size) {
        return new NativeAdBinderParcel[size];
    }
}
