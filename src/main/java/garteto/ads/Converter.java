package garteto.ads;

/** Makes a new mutable message from a message type's default instance (NewInstanceSchema). */
public interface Converter {
    Object convert(Object defaultInstance);
}
