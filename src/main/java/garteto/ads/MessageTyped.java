/*
 * Marker interface with no members whose type parameter names a message type.
 */
package garteto.ads;

public interface MessageTyped<MessageType> {
}
