package garteto.ads;

import android.os.Parcel;

import garteto.advertisingid.ParcelHelper;
import garteto.parcel.SafeParcelableBase;

/**
 * The request of the GASS service's third call (answered with an AdParcelable). Nothing in the
 * app builds one yet, so it carries only its parcel version.
 */
public final class ParcelRequest extends SafeParcelableBase {
    public final int version;

    public ParcelRequest(int version) {
        this.version = version;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelHelper.beginObjectHeader(parcel);
        ParcelHelper.writeInt(parcel, 1, this.version);
        ParcelHelper.finishObjectHeader(parcel, header);
    }
}
