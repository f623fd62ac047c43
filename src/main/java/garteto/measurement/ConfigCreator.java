/*
 * Rebuilds a ConfigParams from a Parcel by reading a header that bounds the object, then decoding
 * tagged fields until that bound is reached. The low 16 bits of each field header choose which of
 * eight locals it fills. Unknown fields are skipped and absent ones keep their defaults. The
 * locals are then passed in field order to the ConfigParams constructor.
 */
package garteto.measurement;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable.Creator for ConfigParams.
 * Uses ParcelHelper to read fields.
 */
public final class ConfigCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel parcel) {
        // read root header
        int header = garteto.advertisingid.ParcelHelper.validateObjectHeader(parcel);

        long appIdHash = 0L;              // field 1 (long)
        long timeoutMillis = 0L;          // field 2 (long)
        boolean verboseMode = false;      // field 3 (boolean)
        String sgtmServer = null;         // field 4 (String)
        String clientId = null;           // field 5 (String)
        String installDate = null;        // field 6 (String)
        Bundle extras = null;             // field 7 (Bundle)
        String appId = null;              // field 8 (String)

        // iterate fields until end of this header
        while (parcel.dataPosition() < header) {
            int fieldHeader = parcel.readInt();
            // Only the low 16 bits name the field, so a header of 0x00080004 selects field 4,
            // sgtmServer; the whole header is still passed to the ParcelHelper readers.
            int fieldId = fieldHeader & 0xFFFF;

            // If a field id appears twice, the later read overwrites the earlier value.
            switch (fieldId) {
                case 1:
                    appIdHash = garteto.advertisingid.ParcelHelper.readLong(parcel, fieldHeader);
                    break;
                case 2:
                    timeoutMillis = garteto.advertisingid.ParcelHelper.readLong(parcel, fieldHeader);
                    break;
                case 3:
                    verboseMode = garteto.advertisingid.ParcelHelper.readBoolean(parcel, fieldHeader);
                    break;
                case 4:
                    sgtmServer = garteto.advertisingid.ParcelHelper.readString(parcel, fieldHeader);
                    break;
                case 5:
                    clientId = garteto.advertisingid.ParcelHelper.readString(parcel, fieldHeader);
                    break;
                case 6:
                    installDate = garteto.advertisingid.ParcelHelper.readString(parcel, fieldHeader);
                    break;
                case 7:
                    extras = garteto.advertisingid.ParcelHelper.readBundle(parcel, fieldHeader);
                    break;
                case 8:
                    appId = garteto.advertisingid.ParcelHelper.readString(parcel, fieldHeader);
                    break;
                default:
                    // Skipping moves the parcel position past the field, so unrecognised ids do
                    // not stall or derail the loop.
                    garteto.advertisingid.ParcelHelper.skipUnknownField(parcel, fieldHeader);
                    break;
            }
        }

        // ensure we consumed exactly this header
        garteto.advertisingid.ParcelHelper.ensureAtEnd(parcel, header);

        return new ConfigParams(appIdHash, timeoutMillis, verboseMode, sgtmServer, clientId, installDate, extras, appId);
    }

    @Override
    public Object[] newArray(int size) {
        // The array is typed as ConfigParams so callers can cast the result to that element type.
        return new ConfigParams[size];
    }
}
