package garteto.measurement;

/**
 * What the schema registry reads of a message type's info: its syntax, whether it uses the
 * message-set wire format, and its default instance.
 */
public interface MessageInfo {
    int getSyntax();

    boolean isMessageSetWireFormat();

    MessageSource getDefaultInstance();
}
