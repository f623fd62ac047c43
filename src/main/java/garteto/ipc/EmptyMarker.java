/*
 * Declares a final class with no fields or methods.
 */
package garteto.ipc;

public final class EmptyMarker {
}
