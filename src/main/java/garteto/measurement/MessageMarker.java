/*
 * Empty marker type that message builders accept as a constructor parameter.
 */
package garteto.measurement;

public interface MessageMarker {
}
