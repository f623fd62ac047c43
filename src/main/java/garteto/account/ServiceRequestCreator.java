/*
 * Rebuilds a GetServiceRequest from a parcel of tagged fields, the same layout that
 * ConnectionInfoCreator reads. It first reads where the object ends, then loops over field
 * headers, and the low 16 bits of each header pick which local variable the value fills. Fields
 * may arrive in any order, and a repeated id overwrites the earlier value. Ids that are not
 * listed, 9 among them, are skipped, so an absent field keeps its default of null, zero or false.
 */
package garteto.account;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;


import garteto.common.Feature;
import garteto.scope.Scope;
import garteto.advertisingid.ParcelHelper;

public final class ServiceRequestCreator
implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Bounds the loop: reading stops once dataPosition reaches this value.
        int end = ParcelHelper.readObjectEnd(parcel);
        String packageName = null;
        IBinder iBinder = null;
        Scope[] scopes = null;
        Bundle bundle = null;
        Account account = null;
        Feature[] defaultFeatures = null;
        Feature[] apiFeatures = null;
        // Defaults apply to every field the parcel omits, for example serviceId stays 0 when id 2
        // never appears.
        int versionCode = 0;
        int serviceId = 0;
        int clientVersion = 0;
        boolean flag = false;
        int lastField = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The upper 16 bits do not take part in the choice; the full header is passed to each
            // ParcelHelper reader.
            switch (0xFFFF & header) {
                case 1: {
                    versionCode = ParcelHelper.readInt(parcel, header);
                    break;
                }
                case 2: {
                    serviceId = ParcelHelper.readInt(parcel, header);
                    break;
                }
                case 3: {
                    clientVersion = ParcelHelper.readInt(parcel, header);
                    break;
                }
                case 4: {
                    packageName = ParcelHelper.readString(parcel, header);
                    break;
                }
                case 5: {
                    iBinder = ParcelHelper.readBinder(parcel, header);
                    break;
                }
                case 6: {
                    scopes = ParcelHelper.createTypedArray(parcel, header, Scope.CREATOR);
                    break;
                }
                case 7: {
                    bundle = ParcelHelper.readBundle(parcel, header);
                    break;
                }
                case 8: {
                    account = ParcelHelper.readParcelable(parcel, header, Account.CREATOR);
                    break;
                }
                case 10: {
                    defaultFeatures = ParcelHelper.createTypedArray(parcel, header, Feature.CREATOR);
                    break;
                }
                case 11: {
                    apiFeatures = ParcelHelper.createTypedArray(parcel, header, Feature.CREATOR);
                    break;
                }
                case 12: {
                    flag = ParcelHelper.readBoolean(parcel, header);
                    break;
                }
                case 13: {
                    lastField = ParcelHelper.readInt(parcel, header);
                    break;
                }
                // Skipping rather than failing lets the parcel carry ids this reader does not
                // handle.
                default: {
                    ParcelHelper.skipUnknownField(parcel, header);
                    break;
                }
            }
        }
        // Runs once, after the loop has stopped at end.
        ParcelHelper.ensureAtEnd(parcel, end);
        // Arguments follow the field ids 1 to 8 and then 10 to 13, and the constructor takes them
        // by position, so reordering them would silently swap values of the same type, such as the
        // three ints or the two Feature arrays.
        return new GetServiceRequest(versionCode, serviceId, clientVersion, packageName, iBinder, scopes, bundle, account,
                defaultFeatures, apiFeatures, flag, lastField);
    }

    @Override
    public final Object[] newArray(int size) {
        return new GetServiceRequest[size];
    }
}
