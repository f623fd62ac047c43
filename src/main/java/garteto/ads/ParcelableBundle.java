/*
 * Parcelable pairing a name with a Bundle, written in the safe-parcel layout: a header, the name
 * as field 1, the bundle as field 2, then the header closed.
 */
package garteto.ads;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import garteto.advertisingid.ParcelHelper;
import garteto.parcel.SafeParcelableBase;

public final class ParcelableBundle extends SafeParcelableBase {
    /**
     * StringBundleCreator is the factory Parcelable uses to rebuild instances from a parcel.
     */
    public static final Parcelable.Creator<ParcelableBundle> CREATOR = new StringBundleCreator();
    public final Bundle bundle;
    public final String name;

    public ParcelableBundle(String name, Bundle bundle) {
        this.name = name;
        this.bundle = bundle;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // beginObjectHeader returns the header's position and finishHeader needs that same
        // position to close it, so all fields must be written between the two calls.
        int beginHeader = ParcelHelper.beginObjectHeader(dest);
        ParcelHelper.writeString(dest, 1, this.name, false);
        ParcelHelper.writeBundle(dest, 2, this.bundle, false);
        ParcelHelper.finishHeader(dest, beginHeader);
    }
}
