package garteto.ads;

/**
 * Settings kept by a SessionState; no member of it is read.
 */
public abstract class Settings2 {
}
