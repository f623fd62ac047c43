/*
 * Binder-side dispatcher that decodes transactions and calls the abstract WorkManagerUtil methods.
 */
package garteto.webview;

import android.os.Parcel;
import android.os.RemoteException;

import garteto.ads.BinderStub;
import garteto.ads.ParcelUtil;
import garteto.wrapper.ObjectWrapper;

public abstract class WorkManagerUtilStub extends BinderStub implements WorkManagerUtil {
    public WorkManagerUtilStub() {
        super("com.google.android.gms.ads.internal.util.IWorkManagerUtil");
    }

    @Override
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        // Code 1 reads a binder, then two strings in that order, calls scheduleWork, and writes
        // the boolean after the no-exception header. Code 2 reads only the binder and writes no
        // value. Any other code returns false, so it is reported unhandled.
        if (i == 1) {
            boolean scheduled = scheduleWork(ObjectWrapper.BinderHelper.asInterface(parcel.readStrongBinder()), parcel.readString(), parcel.readString());
            parcel2.writeNoException();
            ParcelUtil.writeBoolean(parcel2, scheduled);
        } else if (i != 2) {
            return false;
        } else {
            enqueueWork(ObjectWrapper.BinderHelper.asInterface(parcel.readStrongBinder()));
            parcel2.writeNoException();
        }
        return true;
    }
}
