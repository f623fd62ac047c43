package garteto.ads;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.View;

/**
 * Holds the ad click-signal service handed through the ad components (web views, loaders,
 * trackers).
 */
public final class ServiceHolder {
    public final TouchLoader loader;

    public ServiceHolder(TouchLoader loader) {
        this.loader = loader;
    }

    public Uri appendSignals(Uri uri, Context context, View view, Activity activity) throws ClickException {
        try {
            return UrlUtils.appendSignals(uri, this.loader.loadWithActivity(context, uri.getQueryParameter("ai"), view, activity));
        } catch (UnsupportedOperationException e) {
            throw new ClickException();
        }
    }
}
