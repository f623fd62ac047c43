package garteto.ads;

import android.os.RemoteException;

/** Hands the failed load's error code to an ad listener. */
public final class ResponseForwarder implements RemoteConsumer {
    public final AdResponseParcel response;

    public ResponseForwarder(AdResponseParcel response) {
        this.response = response;
    }

    @Override
    public final void accept(Object listener) throws RemoteException {
        ((IAdListener) listener).onAdFailedToLoad(this.response.errorCode);
    }
}
