package garteto.ads;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface IRemoteListener extends IInterface
{
    /**
     * The list is delivered across Binder.
     */
    void onItems(final List<SettingParcelable> p0) throws RemoteException;
}
