package garteto.inject;

/**
 * Hands out a component when asked; null when the component is not present.
 */
public interface Provider<T> {
    T get();
}
