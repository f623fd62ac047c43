/*
 * Carries an error result (code, message and domain), an optional nested cause of the same type
 * and an optional binder. It converts the result into a LegacyError or an Event, or writes it into
 * a Parcel. Both conversions turn only the direct cause into a LegacyError, so a cause's own cause
 * is dropped.
 */
package garteto.ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import garteto.adinfo.Event;
import garteto.adinfo.LegacyError;
import garteto.adinfo.ResponseInfoWrapper;
import garteto.parcel.SafeParcelableBase;
import garteto.advertisingid.ParcelHelper;

public final class AdResponseParcel extends SafeParcelableBase {
    public static final Parcelable.Creator<AdResponseParcel> CREATOR = new ResultParcelCreator2();
    public AdResponseParcel cause;
    public IBinder binder;
    public final int errorCode;
    public final String domain;
    public final String message;

    /**
     * The arguments come in the order code, message, domain, which differs from the order the
     * fields are declared in.
     */
    public AdResponseParcel(int i, String str, String str2, AdResponseParcel adResponseParcel, IBinder iBinder) {
        this.errorCode = i;
        this.message = str;
        this.domain = str2;
        this.cause = adResponseParcel;
        this.binder = iBinder;
    }

    public final LegacyError toLegacyError() {
        AdResponseParcel adResponseParcel = this.cause;
        return new LegacyError(
            this.errorCode, this.message, this.domain, adResponseParcel == null ? null : new LegacyError(adResponseParcel.errorCode, adResponseParcel.message, adResponseParcel.domain));
    }

    public final Event toResponseInfo() {
        IResponseInfo remoteResponseInfo;
        AdResponseParcel adResponseParcel = this.cause;
        ResponseInfoWrapper responseInfo = null;
        LegacyError legacyError2 = adResponseParcel == null ? null : new LegacyError(adResponseParcel.errorCode, adResponseParcel.message, adResponseParcel.domain);
        int i = this.errorCode;
        String str = this.message;
        String str2 = this.domain;
        IBinder iBinder = this.binder;
        if (iBinder == null) {
            remoteResponseInfo = null;
        } else {
            // In the same process, queryLocalInterface returns the local object, which is used
            // directly if it implements IResponseInfo; otherwise the binder is wrapped in a
            // ResponseInfoProxy so calls go through it.
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IResponseInfo");
            remoteResponseInfo = queryLocalInterface instanceof IResponseInfo ? (IResponseInfo) queryLocalInterface : new ResponseInfoProxy(iBinder);
        }
        // A null binder leaves responseInfo null in the returned Event.
        if (remoteResponseInfo != null) {
            responseInfo = new ResponseInfoWrapper(remoteResponseInfo);
        }
        return new Event(i, str, str2, legacyError2, responseInfo);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int header = ParcelHelper.beginObjectHeader(parcel);
        ParcelHelper.writeInt(parcel, 1, this.errorCode);
        ParcelHelper.writeString(parcel, 2, this.message, false);
        ParcelHelper.writeString(parcel, 3, this.domain, false);
        // The cause is written under id 4 with the same flags that were passed in.
        ParcelHelper.writeParcelable(parcel, 4, this.cause, i, false);
        ParcelHelper.writeBinder(parcel, 5, this.binder, false);
        ParcelHelper.finishObjectHeader(parcel, header);
    }
}
