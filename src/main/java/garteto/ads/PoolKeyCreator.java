/*
 * Rebuilds an AdInfoParcel from a Parcel. A header value gives the end position, and each field is
 * then read according to the id in the low 16 bits of its leading int until that position is
 * reached. Unknown ids are skipped, so a parcel carrying extra fields can still be read. newArray
 * supplies the typed array that Parcelable.Creator requires.
 */
package garteto.ads;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import garteto.advertisingid.ParcelHelper;

/**
 * Rebuilds an AdInfoParcel from a parcel written as tagged fields, so the fields may arrive in any
 * order.
 */
public final class PoolKeyCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The returned value is compared with dataPosition, so it marks where this object's fields
        // stop. The loop therefore does not read past that point.
        int end = ParcelHelper.readHeader(parcel);
        // Fields absent from the parcel stay null in the built AdInfoParcel.
        String thirdString = null;
        String firstString = null;
        ApplicationInfo applicationInfo = null;
        ExtraInfo extraInfo = null;
        Bundle bundle = null;
        ArrayList<String> stringList = null;
        PackageInfo packageInfo = null;
        String secondString = null;
        String fourthString = null;
        CacheConfig cacheConfig = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // Only the low 16 bits choose the field, but the full int is passed on to each reader.
            // For example, 0x00100004 selects id 4, a string.
            switch (((char) readInt) & 65535) {
                case 1:
                    bundle = ParcelHelper.readBundle(parcel, readInt);
                    break;
                case 2:
                    extraInfo = ParcelHelper.readParcelable(parcel, readInt, ExtraInfo.CREATOR);
                    break;
                case 3:
                    applicationInfo = ParcelHelper.readParcelable(parcel, readInt, ApplicationInfo.CREATOR);
                    break;
                case 4:
                    firstString = ParcelHelper.readString(parcel, readInt);
                    break;
                case 5:
                    stringList = ParcelHelper.readStringList(parcel, readInt);
                    break;
                case 6:
                    packageInfo = ParcelHelper.readParcelable(parcel, readInt, PackageInfo.CREATOR);
                    break;
                case 7:
                    secondString = ParcelHelper.readString(parcel, readInt);
                    break;
                case 9:
                    thirdString = ParcelHelper.readString(parcel, readInt);
                    break;
                case 10:
                    cacheConfig = ParcelHelper.readParcelable(parcel, readInt, CacheConfig.CREATOR);
                    break;
                case 11:
                    fourthString = ParcelHelper.readString(parcel, readInt);
                    break;
                // Id 8 has no case, so it is skipped like any other unknown id.
                default:
                    ParcelHelper.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        ParcelHelper.ensureAtEnd(parcel, end);
        // Arguments follow id order from 1 to 11. If an id appears twice, the last value read
        // wins.
        return new AdInfoParcel(bundle, extraInfo, applicationInfo, firstString, stringList, packageInfo, secondString, thirdString, cacheConfig, fourthString);
    }

    @Override
    public final Object[] newArray(int size) {
        // Elements start as null, and a negative size throws NegativeArraySizeException.
        return new AdInfoParcel[size];
    }
}
