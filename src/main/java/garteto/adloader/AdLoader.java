package garteto.adloader;

import android.content.Context;

import garteto.ads.IAdLoader;

/**
 * A native ad loader: the context it was built with and the remote loader that runs requests.
 */
public final class AdLoader {
    public final Context context;
    public final IAdLoader loaderService;

    public AdLoader(Context context, IAdLoader loaderService) {
        this.context = context;
        this.loaderService = loaderService;
    }
}
