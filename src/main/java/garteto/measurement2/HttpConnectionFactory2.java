/*
 * Client that reports whether a connected network exists and opens preconfigured HTTP connections,
 * such as those UploadTask uses. isNetworkAvailable reads the active network from the system
 * connectivity service. openConnection applies fixed timeouts, turns off default caching and
 * redirect following, and returns the connection without connecting it.
 */
package garteto.measurement2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

public final class HttpConnectionFactory2 extends InitializableClient {
    public final SSLSocketFactory sslSocketFactory = null;

    public HttpConnectionFactory2(AppContext appContext) {
        super(appContext);
    }

    @Override
    public final boolean doInitialize() {
        return false;
    }

    public final boolean isNetworkAvailable() {
        ensureInitialized();
        NetworkInfo networkInfo = null;
        ConnectivityManager connectivityManager = (ConnectivityManager) this.app.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service, a SecurityException or no active network all leave
        // networkInfo null, and each of these reports false.
        if (connectivityManager != null) {
            try {
                networkInfo = connectivityManager.getActiveNetworkInfo();
            } catch (SecurityException e) {
                // Without permission the network counts as unavailable
            }
        }
        // An active network that is not yet connected also reports false.
        return networkInfo != null && networkInfo.isConnected();
    }

    public final HttpURLConnection openConnection(URL url) throws IOException {
        URLConnection openConnection = url.openConnection();
        // Only HTTP or HTTPS connections pass; a file: URL, for example, yields another
        // URLConnection type and ends in the IOException below.
        if (openConnection instanceof HttpURLConnection) {
            if (this.sslSocketFactory != null && (openConnection instanceof HttpsURLConnection)) {
                ((HttpsURLConnection) openConnection).setSSLSocketFactory(this.sslSocketFactory);
            }
            HttpURLConnection httpURLConnection = (HttpURLConnection) openConnection;
            httpURLConnection.setDefaultUseCaches(false);
            // The connect timeout is 60 s and the read timeout 61 s, both given in milliseconds.
            httpURLConnection.setConnectTimeout(60000);
            httpURLConnection.setReadTimeout(61000);
            // Redirects are not followed, so a 3xx response reaches the caller as its status code.
            httpURLConnection.setInstanceFollowRedirects(false);
            httpURLConnection.setDoInput(true);
            return httpURLConnection;
        }
        throw new IOException("Failed to obtain HTTP connection");
    }
}
