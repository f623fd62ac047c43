package garteto.measurement;

import java.io.IOException;

/**
 * Schema for messages that carry unknown fields and, when the prototype is extendable, an
 * extension set.
 */
public final class ExtendableMessageSchema<T> implements ProtoSchema<T> {
    public final UnknownFieldsSchema<?, ?> unknownFieldSchema;
    public final boolean hasExtensions;
    public final ExtensionsSchema<?> extensionSchema;
    public final MessagePrototype defaultInstance;

    public ExtendableMessageSchema(
            UnknownFieldsSchema<?, ?> unknownFieldSchema,
            ExtensionsSchema<?> extensionSchema,
            MessagePrototype defaultInstance) {
        this.unknownFieldSchema = unknownFieldSchema;
        if ((LiteExtensionsSchema) extensionSchema == null) {
            throw null;
        }
        // Size, hash, equality and merge look at extensions only when this is true.
        this.hasExtensions = defaultInstance instanceof ExtendableProtoMessage;
        this.extensionSchema = extensionSchema;
        this.defaultInstance = defaultInstance;
    }

    @Override
    public final void mergeFrom(T message, byte[] data, int position, int limit, CodedInputAdapter registry) throws IOException {
        GeneratedMessageBase generatedMessage = (GeneratedMessageBase) message;
        // The shared default unknown-field set must not be written to, so a message still using it
        // gets a new set of its own first.
        if (generatedMessage.unknownFields == UnknownFieldData.DEFAULT_INSTANCE) {
            generatedMessage.unknownFields = UnknownFieldData.newInstance();
        }
        ExtendableProtoMessage extendable = (ExtendableProtoMessage) message;
        throw null;
    }

    @Override
    public final int getSerializedSize(T message) {
        UnknownFieldSetBuilder ufsb = (UnknownFieldSetBuilder) this.unknownFieldSchema;
        if (ufsb == null) {
            throw null;
        }
        UnknownFieldData unknownFieldSet = ((GeneratedMessageBase) message).unknownFields;
        // -1 means the size has not been computed and cached yet.
        int n = unknownFieldSet.memoizedSize;
        // The size is worked out once and stored in memoizedSize, so later calls skip the loop.
        if (n == -1) {
            int result = 0;
            for (int i = 0; i < unknownFieldSet.count; i++) {
                int tag = unknownFieldSet.tags[i];
                ByteSequence value = (ByteSequence) unknownFieldSet.objects[i];

                // Each entry is sized as a group. Two group tags, a field-number tag and a
                // length-prefixed payload. Example: tag 80 with a 5-byte value gives 2 + (1 + 1) +
                // 1 + (1 + 5) = 11.
                int tag2 = CodedOutput.varintSize(8);
                int valueSize = value.size();
                result += CodedOutput.varintSize(valueSize) + valueSize;
                result += tag2 + tag2;
                // Shifting right by 3 drops the wire-type bits and leaves the field number.
                result += CodedOutput.varintSize(16) + CodedOutput.varintSize(tag >>> 3);
                result += CodedOutput.varintSize(24);
            }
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
        // The hash starts from the unknown fields, so messages that messageEquals treats as equal
        // start from the same value.
        int hash = ((GeneratedMessageBase) message).unknownFields.hashCode();
        if (hasExtensions) {
            extensionSchema.getExtensions(message);
            throw null;
        }
        return hash;
    }

    @Override
    public final boolean messageEquals(T first, T second) {
        UnknownFieldSetBuilder ufsb = (UnknownFieldSetBuilder) unknownFieldSchema;
        if (ufsb == null) {
            throw null;
        }
        UnknownFieldData unknownFieldSet = ((GeneratedMessageBase) first).unknownFields;
        if (ufsb == null) {
            throw null;
        }
        UnknownFieldData other = ((GeneratedMessageBase) second).unknownFields;
        // Messages whose unknown fields differ are never equal, whatever their extensions hold.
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
        if ((LiteExtensionsSchema) extensionSchema != null) {
            ExtensionFieldSet extensions = ((ExtendableProtoMessage) message).extensions;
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
    public final void mergeFromMessage(T target, T other) {
        // Unknown fields from other are merged before extensions are considered.
        SchemaHelpers.mergeMessage(unknownFieldSchema, target, other);
        if (hasExtensions) {
            extensionSchema.getExtensions(other);
            throw null;
        }
    }

    @Override
    public final T newInstance() {
        MessageBuilder b;
        // The result is built from a fresh builder of the prototype's type, so it holds no data
        // from defaultInstance's builder state.
        b = (MessageBuilder) defaultInstance.newBuilderForType();
        return (T) b.buildPartial();
    }
}
