package garteto.ads;

import android.content.Context;

import java.io.IOException;

import garteto.identifier.AdvertisingIdLookup;
import garteto.services.ServiceUnavailableException;
import garteto.util.Preconditions;

public final class AdIdInfoFetcher implements Runnable
{
    public final Context context;
    public final AdLoadCallback listener;
    
    public AdIdInfoFetcher(final Context context, final AdLoadCallback listener) {
        this.context = context;
        this.listener = listener;
    }
    
    @Override
    public final void run() {
        try {
            final AdvertisingIdLookup.AdInfo info = AdvertisingIdLookup.getInfo(this.context);
            this.listener.onSuccess(info);
        }
        catch (IOException | IllegalStateException | ServiceUnavailableException ex) {
            this.listener.onFailure(ex);
            Preconditions.logError("Exception while getting advertising Id info", ex);
        }
    }
}
