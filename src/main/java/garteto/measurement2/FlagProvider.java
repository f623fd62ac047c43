/*
 * Generic supplier: each get call returns one value of type V.
 */
package garteto.measurement2;

public interface FlagProvider<V> {
    V get();
}
