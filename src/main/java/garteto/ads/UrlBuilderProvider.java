package garteto.ads;

import garteto.util.Preconditions;

public final class UrlBuilderProvider implements Provider {
    @Override // garteto.ads.Provider
    public final Object get() {
        UrlPreviewHolder holder = new UrlPreviewHolder(UrlPreviewService.REQUEST_WILL_BUILD_URL, UrlPreviewService.REQUEST_DID_BUILD_URL, UrlPreviewService.REQUEST_FAILED_TO_BUILD_URL);
        Preconditions.checkNotNull(holder);
        return holder;
    }
}
