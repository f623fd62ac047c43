package garteto.ads;

/**
 * Declares no methods and serves only as a marker.
 */
public interface MarkerInterface3 {
}
