package garteto.ads;

import android.os.Parcel;

import garteto.advertisingid.ParcelHelper;
import garteto.parcel.SafeParcelableBase;

/**
 * The request of the GASS service's third call (answered with an AdParcelable).
 */
public final class ParcelRequest extends SafeParcelableBase {
    public final int version;
    public final int type;
    public final String packageName;

    public ParcelRequest(int type, String packageName) {
        this.version = 1;
        this.type = type;
        this.packageName = packageName;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelHelper.beginObjectHeader(parcel);
        ParcelHelper.writeInt(parcel, 1, this.version);
        ParcelHelper.writeInt(parcel, 2, this.type);
        ParcelHelper.writeString(parcel, 3, this.packageName, false);
        ParcelHelper.finishObjectHeader(parcel, header);
    }
}
