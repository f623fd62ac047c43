package garteto.ads;

/**
 * Keeps one ServiceConfig2; the field is final, so it is set only once.
 */
public final class DelegateHolder {
    /**
     * The held delegate.
     */
    public final ServiceConfig2 delegate;

    /**
     * Creates a new holder for the given delegate.
     *
     * @param delegate The delegate to hold.
     */
    public DelegateHolder(ServiceConfig2 delegate) {
        this.delegate = delegate;
    }
}
