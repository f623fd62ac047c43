/*
 * Rebuilds a ParcelableResult by reading the fields inside the object header up to its end
 * position.
 */
package garteto.webview;

import android.os.Parcel;
import android.os.Parcelable;

import garteto.advertisingid.ParcelHelper;

public final class ParcelableResultCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new ParcelableResult[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelHelper.validateObjectHeader(parcel);
        String str = null;
        int code = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The low 16 bits of each header int hold the field id; for example, 2 selects code.
            // Unknown ids are skipped, so absent fields keep null and 0.
            switch (65535 & readInt) {
                case 1:
                    str = ParcelHelper.readString(parcel, readInt);
                    break;
                case 2:
                    code = ParcelHelper.readInt(parcel, readInt);
                    break;
                default:
                    ParcelHelper.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        // Checks that reading stopped exactly at the end of the object.
        ParcelHelper.ensureAtEnd(parcel, end);
        return new ParcelableResult(str, code);
    }
}
