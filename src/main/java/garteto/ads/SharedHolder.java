package garteto.ads;

/** Stateless; one instance is shared through a static field. */
public final class SharedHolder {
}
