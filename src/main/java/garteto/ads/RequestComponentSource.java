package garteto.ads;

/** The source of a load's request component: builds it for a request and keeps the latest one. */
public interface RequestComponentSource<RequestComponentT, AdT> {
    ListenableFuture createRequestComponent(RequestConfigWrapper requestIndependentParams, TransportFactory requestDependentModule);

    Object getRequestComponent();
}
