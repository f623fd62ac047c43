package garteto.ads;

import garteto.util.AdUtil;

/**
 * Every get() builds new EventParams carrying the current request id under "request_id", and logs
 * it before returning.
 */
public final class RequestIdSupplier implements Provider {

    public final Provider2<String> requestIdProvider;

    public RequestIdSupplier(Provider2<String> requestIdProvider) {
        this.requestIdProvider = requestIdProvider;
    }

    @Override
    public final Object get() {
        String requestId = requestIdProvider.get();
        final EventParams eventParams = new EventParams();
        eventParams.map.put("request_id", requestId);
        AdUtil.logEvent(eventParams);
        return eventParams;
    }
}
