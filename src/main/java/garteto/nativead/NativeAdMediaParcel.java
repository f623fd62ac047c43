/*
 * A parcelable holding a flag, an IAppEventListener and a second binder, framed by a header with
 * field ids 1, 2 and 3. The listener crosses the parcel as a raw binder. The constructor turns a
 * received binder into the interface through AppEventListenerStub.asInterface, and writeToParcel
 * turns it back with asBinder. NativeAdMediaParcelCreator uses the same ids.
 */
package garteto.nativead;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import garteto.ads.AppEventListenerStub;
import garteto.ads.IAppEventListener;
import garteto.advertisingid.ParcelHelper;
import garteto.parcel.SafeParcelableBase;

@Deprecated
public final class NativeAdMediaParcel extends SafeParcelableBase {
    public static final Parcelable.Creator<NativeAdMediaParcel> CREATOR = new NativeAdMediaParcelCreator();
    public final IAppEventListener delegate;
    public final boolean enabled;
    public final IBinder binder;

    public NativeAdMediaParcel(boolean enabled, IBinder delegateBinder, IBinder binder) {
        this.enabled = enabled;
        // A null delegateBinder leaves delegate null; any other binder is wrapped as a
        // IAppEventListener.
        this.delegate = delegateBinder != null ? AppEventListenerStub.asInterface(delegateBinder) : null;
        this.binder = binder;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerStart = ParcelHelper.beginObjectHeader(parcel);
        ParcelHelper.writeBoolean(parcel, 1, this.enabled);
        IInterface callback = this.delegate;
        // A null delegate is written as a null binder, and the creator passes that back to the
        // constructor, so delegate stays null after a round trip.
        ParcelHelper.writeBinder(parcel, 2, callback == null ? null : callback.asBinder(), false);
        ParcelHelper.writeBinder(parcel, 3, this.binder, false);
        ParcelHelper.finishHeader(parcel, headerStart);
    }
}
