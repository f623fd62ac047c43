/*
 * Implements the Schema operations for one message type over its unknown-field set, and reaches an
 * extension schema only when the default instance is a ProtoMessage. The constructor fixes that
 * choice in hasExtensions. computeSize, computeHashCode, isEqualTo and mergeFrom(T, T) each handle
 * unknown fields first and touch extensions only behind that flag. computeSize caches its
 * unknown-field total on the field set itself, and newInstance creates messages from the default
 * instance's builder.
 */
package garteto.measurement;

import java.io.IOException;

public final class ExtendableMessageSchema<T> implements Schema<T> {
    public final TypedPair<?, ?> unknownFieldSchema;
    public final boolean hasExtensions;
    public final ExtensionFinder<?> extensionSchema;
    public final MessageSource defaultInstance;

    public ExtendableMessageSchema(
            TypedPair<?, ?> unknownFieldSchema,
            ExtensionFinder<?> extensionSchema,
            MessageSource defaultInstance) {
        this.unknownFieldSchema = unknownFieldSchema;
        // A null extension schema is rejected at construction with a NullPointerException.
        if ((NullAccessor) extensionSchema == null) {
            throw null;
        }
        // hasExtensions is computed once here from the default instance's type, not for each
        // message.
        this.hasExtensions = defaultInstance instanceof ProtoMessage;
        this.extensionSchema = extensionSchema;
        this.defaultInstance = defaultInstance;
    }

    @Override
    public final void mergeFrom(T message, byte[] data, int position, int limit, CodedInputAdapter registry) throws IOException {
        GeneratedMessageBase generatedMessage = (GeneratedMessageBase) message;
        // The shared empty UnknownFieldSet.DEFAULT_INSTANCE is swapped for a fresh set before
        // parsing, so merged data never lands in the shared default.
        if (generatedMessage.unknownFields == UnknownFieldSet.DEFAULT_INSTANCE) {
            generatedMessage.unknownFields = UnknownFieldSet.newInstance();
        }
        ProtoMessage extendable = (ProtoMessage) message;
        throw null;
    }

    @Override
    public final int computeSize(T message) {
        UnknownFieldSetBuilder ufsb = (UnknownFieldSetBuilder) this.unknownFieldSchema;
        if (ufsb == null) {
            throw null;
        }
        UnknownFieldSet unknownFieldSet = ((GeneratedMessageBase) message).unknownFields;
        // -1 means the size has not been computed and cached yet.
        int n = unknownFieldSet.memoizedSize;
        if (n == -1) {
            int result = 0;
            // Each entry adds one-byte sizes for the fixed values 8, 16 and 24 (all below 128),
            // the length-prefixed value and tag >>> 3; for example, a 5-byte value with tag 80
            // gives 1+5 + 1+1 + 1+1 + 1 = 11.
            for (int i = 0; i < unknownFieldSet.count; i++) {
                int tag = unknownFieldSet.tags[i];
                ByteString value = (ByteString) unknownFieldSet.objects[i];

                int tag2 = CodedOutput.computeUInt32SizeNoTag(8);
                int valueSize = value.size();
                result += CodedOutput.computeUInt32SizeNoTag(valueSize) + valueSize;
                result += tag2 + tag2;
                result += CodedOutput.computeUInt32SizeNoTag(16) + CodedOutput.computeUInt32SizeNoTag(tag >>> 3);
                result += CodedOutput.computeUInt32SizeNoTag(24);
            }
            // Storing the total in memoizedSize lets later calls on the same set skip the loop.
            unknownFieldSet.memoizedSize = result;
            n = result;
        }
        if (hasExtensions) {
            extensionSchema.getExtensions(message);
            throw null;
        }
        return n;
    }

    @Override
    public final boolean isInitialized(T message) {
        extensionSchema.getExtensions(message);
        throw null;
    }

    @Override
    public final int computeHashCode(T message) {
        UnknownFieldSetBuilder ufsb = (UnknownFieldSetBuilder) unknownFieldSchema;
        if (ufsb == null) {
            throw null;
        }
        // With no extensions, the hash is just the unknown-field set's hashCode.
        int hash = ((GeneratedMessageBase) message).unknownFields.hashCode();
        if (hasExtensions) {
            extensionSchema.getExtensions(message);
            throw null;
        }
        return hash;
    }

    @Override
    public final boolean isEqualTo(T first, T second) {
        UnknownFieldSetBuilder ufsb = (UnknownFieldSetBuilder) unknownFieldSchema;
        if (ufsb == null) {
            throw null;
        }
        UnknownFieldSet unknownFieldSet = ((GeneratedMessageBase) first).unknownFields;
        if (ufsb == null) {
            throw null;
        }
        UnknownFieldSet other = ((GeneratedMessageBase) second).unknownFields;
        // Messages whose unknown fields differ are unequal without any look at extensions; with no
        // extensions, equal unknown fields mean equal messages.
        if (!unknownFieldSet.equals(other)) {
            return false;
        }
        if (hasExtensions) {
            extensionSchema.getExtensions(first);
            throw null;
        }
        return true;
    }

    @Override
    public final void makeImmutable(T message) {
        UnknownFieldSetBuilder ufsb = (UnknownFieldSetBuilder) unknownFieldSchema;
        if (ufsb == null) {
            throw null;
        }
        ((GeneratedMessageBase) message).unknownFields.isMutable = false;
        if ((NullAccessor) extensionSchema != null) {
            FieldSet extensions = ((ProtoMessage) message).extensions;
            throw null;
        }
        throw null;
    }

    @Override
    public final void writeTo(T message, ProtoWriter writer) throws IOException {
        extensionSchema.getExtensions(message);
        throw null;
    }

    @Override
    public final void mergeFrom(T target, T other) {
        // Unknown fields are merged through SchemaUtils.mergeMessage before extensions are
        // considered.
        SchemaUtils.mergeMessage(unknownFieldSchema, target, other);
        if (hasExtensions) {
            extensionSchema.getExtensions(other);
            throw null;
        }
    }

    @Override
    public final T newInstance() {
        MessageBuilder b;
        // The new message comes from the default instance's builder via buildPartial; the cast to
        // T is unchecked.
        b = (MessageBuilder) defaultInstance.newBuilderForType();
        return (T) b.buildPartial();
    }
}
