/*
 * Empty deprecated marker interface that declares no members of its own.
 */
package garteto.legacy;

@Deprecated
public interface LegacyMarker {
}
