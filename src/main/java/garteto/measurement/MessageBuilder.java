/*
 * Builds a generated message by mutating a working instance obtained from the default instance
 * through dynamicMethod(4). buildPartial freezes that instance through its schema and sets
 * isBuilt. Any later merge first swaps in a fresh mutable copy, so merges do not alter a message
 * that was already returned.
 */
package garteto.measurement;

import java.io.IOException;

public class MessageBuilder<MessageType extends GeneratedMessageBase<MessageType, BuilderType>, BuilderType extends MessageBuilder<MessageType, BuilderType>> extends AbstractMessageBuilder<MessageType, BuilderType> {
    public MessageType instance;
    public boolean isBuilt = false;
    public final MessageType defaultInstance;

    public MessageBuilder(MessageType defaultInstance) {
        this.defaultInstance = defaultInstance;
        // Operation 4 yields a new empty message, which becomes the mutable working copy.
        this.instance = (MessageType) defaultInstance.dynamicMethod(4, null, null);
    }

    public void makeMutableCopy() {
        GeneratedMessageBase messageType = (GeneratedMessageBase) this.instance.dynamicMethod(4, null, null);
        MessageType current = this.instance;
        // Copies the frozen instance's contents into the new one so that earlier fields survive.
        SchemaRegistry.instance.schemaFor(messageType.getClass()).mergeFrom(messageType, current);
        this.instance = (MessageType) messageType;
    }

    @Override
    public final MessageSource getParser() {
        return this.defaultInstance;
    }

    @Override
    public final BuilderType clone() {
        // Operation 5 returns a new builder. The clone is seeded by merging this builder's
        // message, and buildPartial freezes that message in this builder.
        MessageBuilder builder = (MessageBuilder) this.defaultInstance.dynamicMethod(5, null, null);
        builder.mergeFrom(buildPartial());
        return (BuilderType) builder;
    }

    public MessageType buildPartial() {
        if (this.isBuilt) {
            return this.instance;
        }
        MessageType messageType = this.instance;
        SchemaRegistry.instance.schemaFor(messageType.getClass()).makeImmutable(messageType);
        this.isBuilt = true;
        return this.instance;
    }

    public final MessageType build() {
        MessageType buildPartial = buildPartial();
        boolean initialized = true;
        // Operation 1 returns the cached initialized state: 1 means initialized, 0 means not, and
        // any other value asks the schema, then reports the result back through operation 2.
        byte byteValue = ((Byte) buildPartial.dynamicMethod(1, null, null)).byteValue();
        if (byteValue != 1) {
            if (byteValue == 0) {
                initialized = false;
            } else {
                initialized = SchemaRegistry.instance.schemaFor(buildPartial.getClass()).isInitialized(buildPartial);
                // Passes the message itself when it is initialized, and null otherwise.
                buildPartial.dynamicMethod(2, true != initialized ? null : buildPartial, null);
            }
        }
        if (initialized) {
            return buildPartial;
        }
        throw new MissingFieldsException();
    }

    public final BuilderType mergeFrom(MessageType messageType) {
        // A frozen instance must not be written, so merging after a build works on a new copy and
        // clears the flag.
        if (this.isBuilt) {
            makeMutableCopy();
            this.isBuilt = false;
        }
        MessageType current = this.instance;
        SchemaRegistry.instance.schemaFor(current.getClass()).mergeFrom(current, messageType);
        return (BuilderType) this;
    }

    public final BuilderType mergeFrom(byte[] bytes, int offset, int limit, ExtensionRegistry extensionRegistry) throws InvalidProtocolBufferException {
        if (this.isBuilt) {
            makeMutableCopy();
            this.isBuilt = false;
        }
        try {
            SchemaRegistry.instance.schemaFor(this.instance.getClass()).mergeFrom(this.instance, bytes, offset, limit, new CodedInputAdapter(extensionRegistry));
            return (BuilderType) this;
        } catch (InvalidProtocolBufferException e) {
            throw e;
        } catch (IndexOutOfBoundsException unused) {
            throw InvalidProtocolBufferException.truncatedMessageError();
        } catch (IOException e2) {
            throw new RuntimeException("Reading from byte array should not throw IOException.", e2);
        }
    }
}
