/*
 * An empty final class; AdOptions takes it as a constructor argument, and build() passes null for
 * it.
 */
package garteto.nativead;

public final class NativeAdPlaceholder {
}
