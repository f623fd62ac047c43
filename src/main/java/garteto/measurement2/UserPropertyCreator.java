/*
 * Serializes UserProperty into a parcel as numbered fields inside an object header, and rebuilds
 * it from one. writeFields emits ids 1 to 4 and 6 to 8, leaving out 4 and 8 when their values are
 * null. createFromParcel reads headers until the recorded end, also accepts id 5 as a float, and
 * hands everything to the field constructor, which turns that float into the double for type 1.
 */
package garteto.measurement2;

import android.os.Parcel;
import android.os.Parcelable;

import garteto.advertisingid.ParcelHelper;

public final class UserPropertyCreator implements Parcelable.Creator {
    public static void writeFields(UserProperty userProperty, Parcel parcel, int flags) {
        int header = ParcelHelper.beginObjectHeader(parcel);
        ParcelHelper.writeInt(parcel, 1, userProperty.type);
        ParcelHelper.writeString(parcel, 2, userProperty.name, false);
        ParcelHelper.writeLong(parcel, 3, userProperty.timestamp);
        // A null long is signalled by leaving field 4 out; the 8 in the header matches the byte
        // size of the long written after it.
        if (userProperty.longValue != null) {
            ParcelHelper.writeHeader(parcel, 4, 8);
            parcel.writeLong(userProperty.longValue.longValue());
        }
        ParcelHelper.writeString(parcel, 6, userProperty.stringValue, false);
        ParcelHelper.writeString(parcel, 7, userProperty.origin, false);
        if (userProperty.doubleValue != null) {
            ParcelHelper.writeHeader(parcel, 8, 8);
            parcel.writeDouble(userProperty.doubleValue.doubleValue());
        }
        ParcelHelper.finishObjectHeader(parcel, header);
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Any field absent from the parcel keeps these defaults: type 0, timestamp 0 and null for
        // the rest.
        int type = 0;
        int end = ParcelHelper.validateObjectHeader(parcel);
        String name = null;
        long timestamp = 0;
        Long longValue = null;
        Float floatValue = null;
        String stringValue = null;
        String origin = null;
        Double doubleValue = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The low 16 bits of each header select the field; the whole header is passed on to
            // ParcelHelper's readers.
            switch (65535 & readInt) {
                case 1:
                    type = ParcelHelper.readInt(parcel, readInt);
                    break;
                case 2:
                    name = ParcelHelper.readString(parcel, readInt);
                    break;
                case 3:
                    timestamp = ParcelHelper.readLong(parcel, readInt);
                    break;
                case 4:
                    int longSize = ParcelHelper.readSize(parcel, readInt);
                    // A size of 0 means the value was absent and yields null; otherwise the size
                    // must match the 8 bytes of a long.
                    if (longSize != 0) {
                        ParcelHelper.checkSize(parcel, longSize, 8);
                        longValue = Long.valueOf(parcel.readLong());
                        break;
                    }
                    longValue = null;
                    break;
                case 5:
                    int floatSize = ParcelHelper.readSize(parcel, readInt);
                    if (floatSize != 0) {
                        // writeFields never writes field 5, but it is accepted here and checked
                        // against the 4 bytes of a float.
                        ParcelHelper.checkSize(parcel, floatSize, 4);
                        floatValue = Float.valueOf(parcel.readFloat());
                        break;
                    }
                    floatValue = null;
                    break;
                case 6:
                    stringValue = ParcelHelper.readString(parcel, readInt);
                    break;
                case 7:
                    origin = ParcelHelper.readString(parcel, readInt);
                    break;
                case 8:
                    int doubleSize = ParcelHelper.readSize(parcel, readInt);
                    if (doubleSize != 0) {
                        ParcelHelper.checkSize(parcel, doubleSize, 8);
                        doubleValue = Double.valueOf(parcel.readDouble());
                        break;
                    }
                    doubleValue = null;
                    break;
                default:
                    // Ids outside 1 to 8 are skipped rather than rejected.
                    ParcelHelper.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        // After the loop, the parcel position is checked against the recorded end.
        ParcelHelper.ensureAtEnd(parcel, end);
        return new UserProperty(type, name, timestamp, longValue, floatValue, stringValue, origin, doubleValue);
    }

    @Override
    public final Object[] newArray(int size) {
        return new UserProperty[size];
    }
}
