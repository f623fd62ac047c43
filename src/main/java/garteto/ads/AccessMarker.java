package garteto.ads;

/** Extra constructor parameter that only tells one constructor from another; always null. */
public final class AccessMarker {
}
