package garteto.ads;

import java.security.GeneralSecurityException;

public final class SignatureKeyManager extends KeyTypeManager2 {

    public SignatureKeyManager(ParentKeyManager parent, Class keyClass) {
        super(keyClass);
    }

    @Override
    public final void validateKeyFormat(ProtoMessage message) throws GeneralSecurityException {
        KeyFormatMessage keyFormat = (KeyFormatMessage) message;
    }

    @Override
    public final ProtoMessage parseKeyFormat(ByteString byteString) throws ProtocolErrors {
        ProtoReader reader = ProtoReader.getEmptyRegistry();
        // Parses against the default instance with a new reader for each call.
        return (KeyFormatMessage) ProtoMessage.parseFrom(KeyFormatMessage.defaultInstance, byteString, reader);
    }

    @Override
    public final Object createKey(ProtoMessage message) throws GeneralSecurityException {
        KeyFormatMessage keyFormat = (KeyFormatMessage) message;
        // Starts from the default instance, so no field other than the two set below carries a
        // value.
        ProtoMessage.Builder builder = (ConfigMessage3.Builder) ConfigMessage3.defaultInstance.createBuilder();
        // The builder copies its message before the first change.
        if (builder.isBuilt) {
            builder.copyOnWrite();
            builder.isBuilt = false;
        }
        ConfigMessage3.setFormat((ConfigMessage3) builder.instance, keyFormat);
        // Same guard before the second change, so the version write also lands on the builder's
        // own copy.
        if (builder.isBuilt) {
            builder.copyOnWrite();
            builder.isBuilt = false;
        }
        ((ConfigMessage3) builder.instance).version = 0;
        return (ConfigMessage3) (ProtoMessage) builder.build();
    }
}
