/*
 * Generic single-method contract returning a value of type V.
 */
package garteto.measurement;

public interface ValueProvider<V> {
    V get();
}
