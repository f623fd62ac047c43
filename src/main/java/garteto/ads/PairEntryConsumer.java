package garteto.ads;

import android.os.RemoteException;
import android.util.Pair;

public final class PairEntryConsumer
    implements RemoteConsumer
{

    public final Pair values;

    @Override
    public final void accept(Object target)
        throws RemoteException
    {
        // The target must be a IAppEventListener and both pair values must be Strings, or the casts
        // fail.
        IAppEventListener callback = (IAppEventListener)target;
        Pair pair = values;
        callback.onPair((String)pair.first, (String)pair.second);
    }

    public PairEntryConsumer(Pair pair)
    {
        values = pair;
    }
}
