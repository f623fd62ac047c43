package garteto.ads;

import java.security.GeneralSecurityException;

public final class AeadKeyManager extends KeyTypeManager2 {
    public AeadKeyManager(KmsAeadKeyManager kmsAeadKeyManager, Class cls) {
        super(cls);
    }

    @Override
    public final void validateKeyFormat(MessageLite messageLite) throws GeneralSecurityException {
        AesGcmKeyFormat aesGcmKeyFormat = (AesGcmKeyFormat) messageLite;
    }

    @Override
    public final MessageLite parseKeyFormat(ByteString byteString) throws ProtocolErrors {
        ProtoReader newInstance = ProtoReader.newInstance();
        return (AesGcmKeyFormat) ArrayRegistry.parseFrom(AesGcmKeyFormat.PARSER, byteString, newInstance);
    }

    @Override
    public final Object createKey(MessageLite messageLite) throws GeneralSecurityException {
        AesGcmKeyFormat aesGcmKeyFormat = (AesGcmKeyFormat) messageLite;
        ArrayRegistry.Holder holder = (KeyRegistry.Entry) KeyRegistry.threadLocal.get();
        if (holder.initialized) {
            holder.initialize();
            holder.initialized = false;
        }
        KeyRegistry.addEntry((KeyRegistry) holder.value, aesGcmKeyFormat);
        if (holder.initialized) {
            holder.initialize();
            holder.initialized = false;
        }
        ((KeyRegistry) holder.value).version = 0;
        return (KeyRegistry) ((ArrayRegistry) holder.get());
    }
}
