package garteto.common;

import android.os.Parcel;

import garteto.advertisingid.ParcelHelper;
import garteto.parcel.SafeParcelableBase;

/**
 * The question put to the certificates service: is the calling package signed by a Google
 * certificate (field 1 package, 3 allow test keys, 4 ignore the test-keys override).
 */
public final class CertificateData extends SafeParcelableBase {
    public final String callingPackage;
    public final boolean allowTestKeys;
    public final boolean ignoreTestKeysOverride;

    public CertificateData(String callingPackage, boolean allowTestKeys, boolean ignoreTestKeysOverride) {
        this.callingPackage = callingPackage;
        this.allowTestKeys = allowTestKeys;
        this.ignoreTestKeysOverride = ignoreTestKeysOverride;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelHelper.beginObjectHeader(parcel);
        ParcelHelper.writeString(parcel, 1, callingPackage, false);
        ParcelHelper.writeBoolean(parcel, 3, allowTestKeys);
        ParcelHelper.writeBoolean(parcel, 4, ignoreTestKeysOverride);
        ParcelHelper.finishObjectHeader(parcel, header);
    }
}
