/*
 * Rebuilds a PolicyConfig from a parcel written as tagged fields. readHeader gives the end offset,
 * and the loop reads one header int per field until dataPosition reaches that offset. Each header
 * is dispatched to the matching typed reader. Fields that never appear keep their defaults: null
 * strings and lists, false booleans.
 */
package garteto.ads;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import garteto.advertisingid.ParcelHelper;

public final class AdConfigCreator implements Parcelable.Creator {

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int headerPosition = ParcelHelper.readHeader(parcel);
        ArrayList<String> arrayList = null;
        ArrayList<String> arrayList2 = null;
        String str = null;
        String str2 = null;
        boolean z = false;
        boolean z2 = false;
        boolean z3 = false;
        boolean z4 = false;
        while (parcel.dataPosition() < headerPosition) {
            int readInt = parcel.readInt();
            // Only the low 16 bits pick the field. For example, a header of 0x00080004 masks to 4
            // and fills z. Unknown ids are skipped, so a parcel carrying extra fields still loads.
            switch (65535 & readInt) {
                case 2:
                    str = ParcelHelper.readString(parcel, readInt);
                    break;
                case 3:
                    str2 = ParcelHelper.readString(parcel, readInt);
                    break;
                case 4:
                    z = ParcelHelper.readBoolean(parcel, readInt);
                    break;
                case 5:
                    z2 = ParcelHelper.readBoolean(parcel, readInt);
                    break;
                case 6:
                    arrayList = ParcelHelper.readStringList(parcel, readInt);
                    break;
                case 7:
                    z3 = ParcelHelper.readBoolean(parcel, readInt);
                    break;
                case 8:
                    z4 = ParcelHelper.readBoolean(parcel, readInt);
                    break;
                case 9:
                    arrayList2 = ParcelHelper.readStringList(parcel, readInt);
                    break;
                default:
                    ParcelHelper.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        ParcelHelper.ensureAtEnd(parcel, headerPosition);
        // Argument order must match the PolicyConfig constructor: the two lists sit in the fifth
        // and eighth slots, not next to each other.
        return new PolicyConfig(str, str2, z, z2, arrayList, z3, z4, arrayList2);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new PolicyConfig[size];
    }
}
