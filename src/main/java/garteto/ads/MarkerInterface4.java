package garteto.ads;

/**
 * Provider handed to a SessionState; no member of it is called.
 */
public interface MarkerInterface4 {
}
