/*
 * Parcelable carrier for an extras Bundle, a Feature array and an int version. It writes them as
 * tagged fields 1, 2 and 3, and ConnectionInfoCreator, exposed as CREATOR, reads them back.
 */
package garteto.account;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import garteto.common.Feature;
import garteto.advertisingid.ParcelHelper;
import garteto.parcel.SafeParcelableBase;

public final class ConnectionInfo extends SafeParcelableBase {

    public static final Parcelable.Creator<ConnectionInfo> CREATOR = new ConnectionInfoCreator();
    
    public Bundle extras;
    public Feature[] features;
    public int version;

    public ConnectionInfo(Bundle extras, Feature[] features, int version) {
        this.extras = extras;
        this.features = features;
        this.version = version;
    }

    public ConnectionInfo() {
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The header is opened before the fields and closed at the saved position after them, so
        // every field write must stay between these two calls; ids 1 to 3 must match the reader in
        // ConnectionInfoCreator.
        int headerPosition = ParcelHelper.beginObjectHeader(parcel);
        ParcelHelper.writeBundle(parcel, 1, this.extras, false);
        ParcelHelper.writeTypedArray(parcel, 2, this.features, flags, false);
        ParcelHelper.writeInt(parcel, 3, this.version);
        ParcelHelper.finishObjectHeader(parcel, headerPosition);
    }
}
