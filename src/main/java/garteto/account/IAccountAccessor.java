/*
 * Binder interface for fetching an Account. Its stub base turns an IBinder into either the
 * in-process implementation or a proxy. The proxy's zza sends transaction 2 and reads the Account
 * from the reply. AccountUtils.getAccount calls zza with the calling identity cleared.
 */
package garteto.account;

import android.accounts.Account;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import garteto.binder.ParcelWriter;
import garteto.measurement.RemoteProxy;
import garteto.measurement.RemoteStub;

public interface IAccountAccessor
extends IInterface {
    public Account zza() throws RemoteException;

    abstract class AccountAccessorStub
    extends RemoteStub
    implements IAccountAccessor {
        protected AccountAccessorStub() {
            super("com.google.android.gms.common.internal.IAccountAccessor");
        }

        public static IAccountAccessor asInterface(IBinder iBinder) {
            // By the Android binder contract, queryLocalInterface yields an object only when the
            // binder is a local implementation registered under this descriptor; any other binder,
            // including a remote one, is wrapped in a new proxy.
            IInterface iInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
            if (iInterface instanceof IAccountAccessor) {
                return (IAccountAccessor) iInterface;
            }
            return new AccountAccessorProxy(iBinder);
        }

        public static final class AccountAccessorProxy extends RemoteProxy implements IAccountAccessor {

            public AccountAccessorProxy(IBinder iBinder) {
                super(iBinder, "com.google.android.gms.common.internal.IAccountAccessor");
            }

            @Override
            public final Account zza() throws RemoteException {
                // The request carries no arguments besides what obtainRequestParcel puts in; the
                // Account is read from the reply before the reply is recycled.
                Parcel parcel = transactForResult(2, obtainRequestParcel());
                Account account = ParcelWriter.readParcelable(parcel, Account.CREATOR);
                parcel.recycle();
                return account;
            }
        }
    }
}
