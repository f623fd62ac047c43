package garteto.ads;

/**
 * Marker interface without methods.
 */
public interface Marker {
}
