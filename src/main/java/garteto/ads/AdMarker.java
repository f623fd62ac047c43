/*
 * Declares an empty interface; implementing types gain no methods from it.
 */
package garteto.ads;

public interface AdMarker {
}
