package garteto.ads;

public final class AdapterResponseWrapper extends BaseHolder
{
    public final AdSizeSpec listener;

    /**
     * Stores the given spec as is; null is not rejected here.
     */
    public AdapterResponseWrapper(final AdSizeSpec listener) {
        this.listener = listener;
    }
}
