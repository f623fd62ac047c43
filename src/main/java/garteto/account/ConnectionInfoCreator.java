/*
 * Decodes a ConnectionInfo from a parcel by reading tagged fields up to the object's end. The low
 * 16 bits of each field header name the field: 1 for the extras Bundle, 2 for the Feature array
 * and 3 for the version, the same ids that writeToParcel uses. Unknown ids are skipped, and
 * missing fields stay null or zero.
 */
package garteto.account;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import garteto.common.Feature;
import garteto.advertisingid.ParcelHelper;

public final class ConnectionInfoCreator
implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelHelper.readObjectEnd(parcel);
        Bundle bundle = null;
        Feature[] features = null;
        int version = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Only the low 16 bits choose the field, so a header whose low half is 0x0002 reads
            // the Feature array whatever its upper half holds.
            int fieldId = 0xFFFF & header;
            if (fieldId != 1) {
                if (fieldId != 2) {
                    if (fieldId != 3) {
                        ParcelHelper.skipUnknownField(parcel, header);
                        continue;
                    }
                    version = ParcelHelper.readInt(parcel, header);
                    continue;
                }
                features = ParcelHelper.createTypedArray(parcel, header, Feature.CREATOR);
                continue;
            }
            bundle = ParcelHelper.readBundle(parcel, header);
        }
        // Runs once, after the loop has consumed every field up to end.
        ParcelHelper.ensureAtEnd(parcel, end);
        return new ConnectionInfo(bundle, features, version);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ConnectionInfo[size];
    }
}
