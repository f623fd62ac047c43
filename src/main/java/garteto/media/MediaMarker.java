/*
 * Declares an interface with no members, so implementing it adds no methods.
 */
package garteto.media;

public interface MediaMarker {
}
