package garteto.ads;

import android.os.RemoteException;

public final class MessageConsumer implements RemoteConsumer {
    public final AdResponseInfo target;

    public MessageConsumer(AdResponseInfo adResponseInfo) {
        this.target = adResponseInfo;
    }

    @Override
    public final void accept(Object obj) throws RemoteException {
        ((RewardListener) obj).onResponse(this.target);
    }
}
