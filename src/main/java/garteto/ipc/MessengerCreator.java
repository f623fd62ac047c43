/*
 * Parcelable creator that rebuilds a MessengerProxy around the strong binder read from a parcel
 * and allocates MessengerProxy arrays.
 */
package garteto.ipc;

import android.os.Parcel;
import android.os.Parcelable;

public final class MessengerCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new MessengerProxy(parcel.readStrongBinder());
    }

    @Override
    public final Object[] newArray(int i) {
        return new MessengerProxy[i];
    }
}
