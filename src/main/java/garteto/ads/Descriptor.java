package garteto.ads;

/**
 * Holds four values that are set once in the constructor and never change.
 */
public final class Descriptor
{
    public final Object payload;
    public final TimestampHolder kind;
    public final Navigator source;
    public final int flags;
    
    public Descriptor(final Navigator source, final Object payload, final TimestampHolder kind, final int flags) {
        this.source = source;
        this.payload = payload;
        this.kind = kind;
        this.flags = flags;
    }
}
