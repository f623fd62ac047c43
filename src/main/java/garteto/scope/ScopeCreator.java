/*
 * Rebuilds a Scope from a parcel by reading tagged fields up to the end position given by the
 * header. Field 1 is kept as an int and field 2 as a string.
 */
package garteto.scope;


import garteto.advertisingid.ParcelHelper;

public final class ScopeCreator implements android.os.Parcelable.Creator {

    @Override
    public final java.lang.Object[] newArray(int i) {
        return new Scope[i];
    }

    @Override
    public final java.lang.Object createFromParcel(android.os.Parcel parcel) {
        int end = ParcelHelper.readHeader(parcel);
        int i = 0;
        java.lang.String str = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The low 16 bits of each header select the field, so 0x00040002 gives id 2. Unknown
            // ids are skipped, and absent fields keep 0 and null.
            switch (65535 & readInt) {
                case 1:
                    i = ParcelHelper.readInt(parcel, readInt);
                    break;
                case 2:
                    str = ParcelHelper.readString(parcel, readInt);
                    break;
                default:
                    ParcelHelper.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        ParcelHelper.ensureAtEnd(parcel, end);
        return new Scope(i, str);
    }
}
