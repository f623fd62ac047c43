package garteto.ads;

/**
 * The protobuf copy's field writer (protobuf's Writer); it declares no methods, and
 * CodedOutputWriter is its implementation.
 */
public interface Writer {
}
