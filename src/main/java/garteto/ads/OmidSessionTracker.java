package garteto.ads;

import android.content.Context;

/**
 * The OMID (open measurement) session of an ad's web view: the web view, its ad config and the SDK version it reports.
 */
public final class OmidSessionTracker {
    public final Context context;
    public final AdWebView webView;
    public final ExperimentConfig adConfig;
    public final ExtraInfo extraInfo;

    public OmidSessionTracker(Context context, AdWebView webView, ExperimentConfig adConfig, ExtraInfo extraInfo) {
        this.context = context;
        this.webView = webView;
        this.adConfig = adConfig;
        this.extraInfo = extraInfo;
    }
}
