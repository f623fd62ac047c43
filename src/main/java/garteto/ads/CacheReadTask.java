/*
 * Runnable that fetches one cache entry from the remote cache service and completes the callback
 * future with either a StreamResponse or an exception. The service connection is unbound only on
 * the failure paths. On success it stays bound while the returned stream is in use.
 */
package garteto.ads;

import android.os.RemoteException;

import java.io.IOException;
import java.io.InputStream;

import garteto.util.Preconditions;

public final class CacheReadTask implements Runnable {
    public final CacheProvider cacheProvider;
    public final CacheServiceClient serviceHolder;
    public final CacheOffering request;
    public final SettableListenableFuture callback;

    public CacheReadTask(CacheProvider cacheProvider, CacheServiceClient serviceHolder, CacheOffering request, SettableListenableFuture callback) {
        this.cacheProvider = cacheProvider;
        this.serviceHolder = serviceHolder;
        this.request = request;
        this.callback = callback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        InputStream inputStream;
        CacheProvider cacheProvider = this.cacheProvider;
        CacheServiceClient cacheServiceClient = this.serviceHolder;
        CacheOffering cacheOffering = this.request;
        SettableListenableFuture settableListenableFuture = this.callback;
        try {
            RemoteAdService service = cacheServiceClient.getService();
            // The client's feature flag picks between the two service lookups for the same
            // offering.
            CacheEntry entry = cacheServiceClient.isFeatureEnabled() ? service.getAdResponse(cacheOffering) : service.getCachedAdResponse(cacheOffering);
            if (entry.hasContents()) {
                CacheInputStream cacheInputStream = new CacheInputStream(cacheProvider, entry.getContents());
                // Probe one byte to make sure the cached stream is readable, then push it back
                int read = cacheInputStream.read();
                // An empty stream becomes an IOException here, which is caught below. Callers
                // therefore get a failed future instead of a response with no bytes.
                if (read != -1) {
                    cacheInputStream.unread(read);
                    inputStream = cacheInputStream;
                } else {
                    throw new IOException("Unable to read from cache.");
                }
            } else {
                inputStream = null;
            }
            if (inputStream != null) {
                // The response carries the stream along with the entry's gzip, freshness,
                // expiration and staleness flags.
                settableListenableFuture.setValue(new StreamResponse(inputStream, entry.isGzipped(), entry.isFresh(), entry.getExpiration(), entry.isStale()));
            } else {
                // An entry without contents fails the future and releases the connection, since no
                // stream will use it.
                settableListenableFuture.setException(new RuntimeException("No entry contents."));
                CacheUtils.unbind(cacheProvider.serviceConnection);
            }
        } catch (IOException | RemoteException e) {
            // IOException and RemoteException take the same path: warn, fail the future, then
            // unbind.
            Exception e2 = e;
            Preconditions.warn("Unable to obtain a cache service instance.", e2);
            settableListenableFuture.setException(e2);
            CacheUtils.unbind(cacheProvider.serviceConnection);
        }
    }
}
