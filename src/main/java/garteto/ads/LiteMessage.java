package garteto.ads;

/**
 * Interface for Lite Message
 */
public interface LiteMessage extends MessageProvider, Cloneable {

    /**
     * Lets callers reach the type's default instance from any message.
     */
    MessageLite getDefaultInstance();
}
