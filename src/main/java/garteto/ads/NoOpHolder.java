package garteto.ads;

/**
 * Declares no members, so it holds no state and has no behaviour.
 */
public final class NoOpHolder {
}
