package garteto.ads;

/**
 * Marker type for a message list of Long values; it adds no methods.
 */
public interface LongProtobufList extends ProtobufList<Long> {
}
