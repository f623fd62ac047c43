package garteto.ads;

/**
 * Interface for Lite Message
 */
public interface LiteMessage extends ProtoMessage, Cloneable {

    /**
     * Lets callers reach the type's default instance from any message.
     */
    LiteMessage getDefaultInstance();
}
