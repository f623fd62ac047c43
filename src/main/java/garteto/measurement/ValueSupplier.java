/*
 * Generic source of a value of type T, returned by get.
 */
package garteto.measurement;

public interface ValueSupplier<T> {
    T get();
}
