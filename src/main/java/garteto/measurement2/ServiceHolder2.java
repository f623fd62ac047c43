package garteto.measurement2;

/**
 * Holds a single AnalyticsManager delegate fixed at construction.
 */
public final class ServiceHolder2 {
    public final AnalyticsManager delegate;

    public ServiceHolder2(AnalyticsManager delegate) {
        this.delegate = delegate;
    }
}
