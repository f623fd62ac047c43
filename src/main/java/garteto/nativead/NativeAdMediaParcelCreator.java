/*
 * Rebuilds a NativeAdMediaParcel by looping over tagged fields until the end position returned by
 * readHeader. The low 16 bits of each header int choose the target: 1 is the flag, 2 the listener
 * binder and 3 the second binder. Other ids go to skipUnknownField. Fields missing from the parcel
 * keep false or null. For example, 65539 masks to 3 and fills binder, and 65537 masks to 1 and
 * fills enabled.
 */
package garteto.nativead;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import garteto.advertisingid.ParcelHelper;

public final class NativeAdMediaParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelHelper.readHeader(parcel);
        boolean enabled = false;
        IBinder delegateBinder = null;
        IBinder binder = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The low 16 bits of the header hold the field id.
            int fieldId = 65535 & readInt;
            if (fieldId == 1) {
                enabled = ParcelHelper.readBoolean(parcel, readInt);
            } else if (fieldId == 2) {
                // The raw binder is stored here, and the NativeAdMediaParcel constructor turns it
                // into a IAppEventListener.
                delegateBinder = ParcelHelper.readBinder(parcel, readInt);
            } else if (fieldId != 3) {
                ParcelHelper.skipUnknownField(parcel, readInt);
            } else {
                binder = ParcelHelper.readBinder(parcel, readInt);
            }
        }
        ParcelHelper.ensureAtEnd(parcel, end);
        return new NativeAdMediaParcel(enabled, delegateBinder, binder);
    }

    @Override
    public final Object[] newArray(int size) {
        return new NativeAdMediaParcel[size];
    }
}
