package garteto.ads;

/**
 * Holds one ContextualHandler; the reference is fixed at construction.
 */
public final class SourceHolder {
    public final ContextualHandler source;

    public SourceHolder(ContextualHandler source) {
        this.source = source;
    }
}
