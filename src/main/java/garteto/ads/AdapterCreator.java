package garteto.ads;

import android.os.Parcel;

/**
 * Creates mediation adapters for the ads client (IAdapterCreator). No mediation adapter is
 * bundled with the app, so it answers no call.
 */
public final class AdapterCreator extends BinderStub {
    public AdapterCreator() {
        super("com.google.android.gms.ads.internal.mediation.client.IAdapterCreator");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        return false;
    }
}
