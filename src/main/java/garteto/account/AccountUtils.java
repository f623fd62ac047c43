package garteto.account;

import garteto.util.Preconditions;

import android.accounts.Account;
import android.os.Binder;
import android.os.RemoteException;


public abstract class AccountUtils extends IAccountAccessor.AccountAccessorStub {
    public static Account getAccount(IAccountAccessor iAccountAccessor) {
        Account account = null;
        if (iAccountAccessor != null) {
            // The remote call runs under this process's identity, and the finally block restores
            // the caller's identity even when the call fails.
            long identity = Binder.clearCallingIdentity();
            try {
                account = iAccountAccessor.zza();
            }
            catch (RemoteException remoteException) {
                // the remote accessor is gone, so yield a null account
                return null;
            }
            finally {
                Binder.restoreCallingIdentity(identity);
            }
        }
        // A missing accessor or a null result leaves account null, and that null reaches checkNotNull.
        Preconditions.checkNotNull(account);
        return account;
    }
}
