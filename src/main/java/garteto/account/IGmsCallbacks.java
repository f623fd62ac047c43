/*
 * Receives client-side binder callbacks. dispatchTransaction decodes each call by its code, casts
 * itself to ServiceClient.Callbacks and forwards the status, binder and Bundle to
 * onPostInitComplete. Any concrete subclass must therefore also be a ServiceClient.Callbacks, or
 * the cast throws ClassCastException. Code 3 also stores the received ConnectionInfo on the
 * callbacks' client and forwards that object's extras.
 */
package garteto.account;

import garteto.util.Preconditions;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import garteto.binder.ParcelWriter;
import garteto.measurement.RemoteStub;
import garteto.advertisingid.ParcelHelper;

public interface IGmsCallbacks
extends IInterface {

    abstract class GmsCallbacksStub extends RemoteStub implements IGmsCallbacks {

        public GmsCallbacksStub() {
            super("com.google.android.gms.common.internal.IGmsCallbacks");
        }

        @Override
        public final boolean dispatchTransaction(int code, Parcel parcel, Parcel reply, int flags) throws RemoteException {
            boolean handled = true;
            switch (code) {
                // Codes other than 1 to 3 return false at once, without writing the no-exception
                // reply.
                default: {
                    return false;
                }
                case 1: {
                    ((ServiceClient.Callbacks) this).onPostInitComplete(parcel.readInt(), parcel.readStrongBinder(), ParcelWriter.readParcelable(parcel, Bundle.CREATOR));
                    break;
                }
                case 2: {
                    // The int and the Bundle are still read in order so that the parcel is
                    // consumed as sent, but both values are dropped and only a log entry is made.
                    parcel.readInt();
                    ParcelWriter.readParcelable(parcel, Bundle.CREATOR);
                    Log.wtf("GmsClient", "received deprecated onAccountValidationComplete callback, ignoring", new Exception());
                    break;
                }
                case 3: {
                    int status = parcel.readInt();
                    IBinder iBinder = parcel.readStrongBinder();
                    ConnectionInfo connectionInfo = ParcelWriter.readParcelable(parcel, ConnectionInfo.CREATOR);
                    ServiceClient.Callbacks callbacks = (ServiceClient.Callbacks) this;
                    // A null client fails here with the given message before anything is stored,
                    // so the client must be set before code 3 arrives.
                    ParcelHelper.checkNotNullWithMessage(callbacks.client, "onPostInitCompleteWithConnectionInfo can be called only once per call togetRemoteService");
                    Preconditions.checkNotNull(connectionInfo);
                    callbacks.client.connectionInfo = connectionInfo;
                    callbacks.onPostInitComplete(status, iBinder, connectionInfo.extras);
                }
            }
            // Reached only for codes 1 to 3; handled is never changed, so these codes always
            // return true.
            reply.writeNoException();
            return handled;
        }
    }

}
