/*
 * Holds a request made of a request type and two strings and writes them into an Android Parcel as
 * tagged fields. The two-string constructor fixes the type at 1.
 */
package garteto.ads;

import android.os.Parcel;
import android.os.Parcelable;

import garteto.parcel.SafeParcelableBase;
import garteto.advertisingid.ParcelHelper;

public final class AdRequestParcel extends SafeParcelableBase {
    public static final Parcelable.Creator<AdRequestParcel> CREATOR = new IntStringPairCreator();
    public final String clientId;
    public final int requestType;
    public final String sessionToken;

    public AdRequestParcel(String str, String str2) {
        this(1, str, str2);
    }

    public AdRequestParcel(int i, String str, String str2) {
        this.requestType = i;
        this.clientId = str;
        this.sessionToken = str2;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The offset returned here must be passed to finishObjectHeader, so that the header is
        // closed around fields 1 to 3 written between the two calls.
        int header = ParcelHelper.beginObjectHeader(parcel);
        ParcelHelper.writeInt(parcel, 1, this.requestType);
        ParcelHelper.writeString(parcel, 2, this.clientId, false);
        ParcelHelper.writeString(parcel, 3, this.sessionToken, false);
        ParcelHelper.finishObjectHeader(parcel, header);
    }
}
