package garteto.ads;

public final class ApplyFunction implements Transformer3 {
    public final CacheEntryHandle owner;

    public ApplyFunction(CacheEntryHandle owner) {
        this.owner = owner;
    }

    @Override
    public final Object apply(Object obj) {
        // The argument must be a AdPresenterBase. owner is changed in place and returned.
        this.owner.config = (AdPresenterBase) obj;
        return this.owner;
    }
}
