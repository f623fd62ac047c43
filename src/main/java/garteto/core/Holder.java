package garteto.core;

/**
 * Receives the ad of type T a load hands back.
 */
public abstract class Holder<T> {
}
