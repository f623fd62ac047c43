package garteto.measurement;

import java.io.IOException;
import java.util.Collection;
import java.util.List;

/**
 * Base of the generated messages (protobuf-lite AbstractMessageLite): the serialized bytes come
 * from getSerializedSize and writeTo, the default instance stands in as the parser.
 */
public abstract class AbstractMessage<MessageType extends AbstractMessage<MessageType, BuilderType>, BuilderType> implements MessageSource {
    public int memoizedHashCode = 0;

    public abstract MessageSource getDefaultInstanceForType();

    @Override
    public final MessageSource getParser() {
        return getDefaultInstanceForType();
    }

    /** The message's bytes (toByteString). */
    @Override
    public final ByteString getDefaultInstance() {
        try {
            byte[] bytes = new byte[getSerializedSize()];
            CodedOutput sink = new CodedOutput(bytes, 0, bytes.length);
            writeTo(sink);
            sink.checkNoSpaceLeft();
            return new LiteralByteString(bytes);
        } catch (IOException e) {
            throw new RuntimeException("Serializing " + getClass().getName() + " to a ByteString threw an IOException (should never happen).", e);
        }
    }

    /** Adds the values to a repeated field's list; a null value fails before the list is touched. */
    public static <T> void addAll(Iterable<T> values, List<? super T> list) {
        ProtoChecks.checkNotNull(values, "values");
        if (values instanceof Collection) {
            for (T value : values) {
                ProtoChecks.checkNotNull(value, "Element must not be null.");
            }
            list.addAll((Collection<T>) values);
            return;
        }
        for (T value : values) {
            list.add(ProtoChecks.checkNotNull(value, "Element must not be null."));
        }
    }
}
