package garteto.ads;

/**
 * Marker type for a resizable list of Long values; it adds no methods.
 */
public interface LongProtobufList extends ResizableList<Long> {
}
