/*
 * ServiceHolder implementation that also carries a client info and a timestamp. Its getters return
 * the same pair objects that were passed to the constructor, and all fields are final.
 */
package garteto.config2;

public class ServiceBundle implements ServiceHolder {

    public final ClientInfo info;
    public final IntPair dimensions;
    public final BooleanPair flags;
    public final long timestamp;

    public ServiceBundle(long timestamp, ClientInfo info, IntPair dimensions, BooleanPair flags,
                  int maxWidth, int maxHeight) {
        this.timestamp = timestamp;
        this.info = info;
        this.dimensions = dimensions;
        this.flags = flags;
    }

    @Override
    public IntPair getDimensions() {
        return dimensions;
    }

    @Override
    public BooleanPair getFlags() {
        return flags;
    }
}
