/*
 * Generic supplier interface whose get returns a value of type T.
 */
package garteto.ads;

public interface Provider2<T> {
    T get();
}
