/*
 * Rebuilds a WakeLockEvent from a Parcel. ParcelHelper checks the object header and returns an end
 * position. Each pass of the loop then reads a field header, dispatches on its id to a typed
 * ParcelHelper reader, and keeps the value in a local until the end position is reached. The
 * locals are passed to the WakeLockEvent constructor, and newArray supplies typed arrays for the
 * Parcelable contract.
 */
package garteto.stats;

import android.os.Parcel;
import android.os.Parcelable;


import java.util.ArrayList;

import garteto.advertisingid.ParcelHelper;

public final class WakeLockEventCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The returned value acts as the end position that bounds the read loop.
        int validateObjectHeader = ParcelHelper.validateObjectHeader(parcel);
        // Any field id that never appears keeps its default of zero, null or false.
        int i4 = 0;
        long j2 = 0;
        long j3 = 0;
        int i = 0;
        ArrayList<String> list = null;
        long j4 = 0;
        int i2 = 0;
        String str = null;
        String str2 = null;
        String str3 = null;
        String str4 = null;
        String str5 = null;
        float f = 0.0f;
        boolean z = false;
        int i3 = 0;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = parcel.readInt();
            // Only the low 16 bits of the header pick the field, so a header whose low 16 bits are
            // 15 reads a float into f. A repeated id overwrites the earlier value.
            switch (65535 & readHeader) {
                case 1:
                    i = ParcelHelper.readInt(parcel, readHeader);
                    break;
                case 2:
                    j3 = ParcelHelper.readLong(parcel, readHeader);
                    break;
                case 4:
                    str5 = ParcelHelper.readString(parcel, readHeader);
                    break;
                case 5:
                    i2 = ParcelHelper.readInt(parcel, readHeader);
                    break;
                case 6:
                    list = ParcelHelper.readStringList(parcel, readHeader);
                    break;
                case 8:
                    j4 = ParcelHelper.readLong(parcel, readHeader);
                    break;
                case 10:
                    str4 = ParcelHelper.readString(parcel, readHeader);
                    break;
                case 11:
                    i3 = ParcelHelper.readInt(parcel, readHeader);
                    break;
                case 12:
                    str3 = ParcelHelper.readString(parcel, readHeader);
                    break;
                case 13:
                    str2 = ParcelHelper.readString(parcel, readHeader);
                    break;
                case 14:
                    i4 = ParcelHelper.readInt(parcel, readHeader);
                    break;
                case 15:
                    f = ParcelHelper.readFloat(parcel, readHeader);
                    break;
                case 16:
                    j2 = ParcelHelper.readLong(parcel, readHeader);
                    break;
                case 17:
                    str = ParcelHelper.readString(parcel, readHeader);
                    break;
                case 18:
                    z = ParcelHelper.readBoolean(parcel, readHeader);
                    break;
                default:
                    // Ids with no case, such as 3, 7 and 9, go to skipUnknownField instead of a
                    // typed reader.
                    ParcelHelper.skipUnknownField(parcel, readHeader);
                    break;
            }
        }
        // Runs after the loop with the same end position to check where reading stopped.
        ParcelHelper.ensureAtEnd(parcel, validateObjectHeader);
        // Argument order differs from id order: id 11 (i3) is third and id 4 (str5) fourth, so
        // match positions carefully when adding fields.
        WakeLockEvent wakeLockEvent = new WakeLockEvent(i, j3, i3, str5, i2, list, str3, j4, i4, str4, str2, f, j2, str, z);
        return wakeLockEvent;
    }

    @Override
    public final Object[] newArray(int i) {
        // Returns an array of the requested length with every element null.
        return new WakeLockEvent[i];
    }
}
