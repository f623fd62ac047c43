/*
 * Empty generic class with key and value type parameters and no members.
 */
package garteto.measurement;

public final class KeyValueHolder<K, V> {
}
