/*
 * Declares an interface with no members, so implementing it adds only a type.
 */
package garteto.curve;

public interface Marker {
}
