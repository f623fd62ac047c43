/*
 * Immutable holder for one request loader whose results are cache-entry handles.
 */
package garteto.ads;

public final class LoaderHolder<R extends ClientRequest<AdT>, AdT extends AdPresenterBase> {

    public final RequestLoader<R, CacheEntryHandle<AdT>> loader;

    public LoaderHolder(RequestLoader<R, CacheEntryHandle<AdT>> loader) {
        this.loader = loader;
    }
}
