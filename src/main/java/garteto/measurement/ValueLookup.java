/*
 * Looks up a value by string key, returning it as Object.
 */
package garteto.measurement;

public interface ValueLookup {
    Object lookup(String str);
}
