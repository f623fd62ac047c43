package garteto.ads;

import android.os.IBinder;
import android.os.IInterface;

public abstract  class MuteThisAdListenerStub extends BinderStub implements Listener2 {
public static Listener2 asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IMuteThisAdListener");
        if (queryLocalInterface instanceof Listener2) {
            return (Listener2) queryLocalInterface;
        }
        return new MuteThisAdListenerProxy(iBinder);
    }
    protected MuteThisAdListenerStub() {
        super(null);
    }
}
