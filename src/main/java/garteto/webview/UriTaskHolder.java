/*
 * Holder that groups an ad request, a Context and a Uri in three final fields, with no behavior of
 * its own.
 */
package garteto.webview;

import android.content.Context;
import android.net.Uri;

import garteto.ads.AdRequest;
import garteto.ads.Tag;

public final class UriTaskHolder implements Tag {
    public final AdRequest adRequest;
    public final Context context;
    public final Uri uri;

    public UriTaskHolder(AdRequest adRequest, Context context, Uri uri) {
        this.adRequest = adRequest;
        this.context = context;
        this.uri = uri;
    }
}
