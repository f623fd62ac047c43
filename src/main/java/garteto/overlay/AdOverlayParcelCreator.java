/*
 * Rebuilds an AdOverlayParcel from a Parcel written by its writeToParcel. It reads the object's
 * end position, then loops over tagged fields until it reaches that position, dispatching on each
 * field id. Unknown ids are skipped, so fields may arrive in any order, and any that are absent
 * keep their null or false defaults.
 */
package garteto.overlay;

import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import garteto.advertisingid.ParcelHelper;

public final class AdOverlayParcelCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // end marks where this object's fields stop, so the loop never reads into data that
        // follows the object in the parcel.
        int end = ParcelHelper.readHeaderEnd(parcel);
        String str = null;
        String str2 = null;
        String str3 = null;
        String str4 = null;
        String str5 = null;
        String str6 = null;
        String str7 = null;
        Intent intent = null;
        IBinder binder = null;
        boolean showOnStart = false;
        while (parcel.dataPosition() < end) {
            // The full tag, not just the id, is passed to each reader, which uses it to read the
            // value.
            int readInt = parcel.readInt();
            // the low 16 bits hold the field id
            switch (65535 & readInt) {
                // Ids 2 to 8 reach placementId, adUnitId, adHtml, title, description, callToAction
                // and clickUrl in that order, through the constructor's argument order.
                case 2:
                    str = ParcelHelper.readString(parcel, readInt);
                    break;
                case 3:
                    str2 = ParcelHelper.readString(parcel, readInt);
                    break;
                case 4:
                    str3 = ParcelHelper.readString(parcel, readInt);
                    break;
                case 5:
                    str4 = ParcelHelper.readString(parcel, readInt);
                    break;
                case 6:
                    str5 = ParcelHelper.readString(parcel, readInt);
                    break;
                case 7:
                    str6 = ParcelHelper.readString(parcel, readInt);
                    break;
                case 8:
                    str7 = ParcelHelper.readString(parcel, readInt);
                    break;
                case 9:
                    intent = ParcelHelper.readParcelable(parcel, readInt, Intent.CREATOR);
                    break;
                case 10:
                    binder = ParcelHelper.readBinder(parcel, readInt);
                    break;
                case 11:
                    showOnStart = ParcelHelper.readBoolean(parcel, readInt);
                    break;
                default:
                    ParcelHelper.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        // Runs after the loop to check that reading stopped at the object's end position.
        ParcelHelper.ensureAtEnd(parcel, end);
        return new AdOverlayParcel(str, str2, str3, str4, str5, str6, str7, intent, binder, showOnStart);
    }

    @Override
    public final Object[] newArray(int i) {
        // Example: newArray(3) returns an array of three null AdOverlayParcel slots.
        return new AdOverlayParcel[i];
    }
}
