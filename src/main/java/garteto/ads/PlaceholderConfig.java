package garteto.ads;

/**
 * Has no members; it holds no configuration or state.
 */
public final class PlaceholderConfig {
}
