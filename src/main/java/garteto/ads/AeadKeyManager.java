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
        ProtoReader newInstance = ProtoReader.getEmptyRegistry();
        return (AesGcmKeyFormat) ProtoMessage.parseFrom(AesGcmKeyFormat.PARSER, byteString, newInstance);
    }

    @Override
    public final Object createKey(MessageLite messageLite) throws GeneralSecurityException {
        AesGcmKeyFormat aesGcmKeyFormat = (AesGcmKeyFormat) messageLite;
        ProtoMessage.Builder holder = (KeyRegistry.Entry) KeyRegistry.threadLocal.get();
        if (holder.isBuilt) {
            holder.copyOnWrite();
            holder.isBuilt = false;
        }
        KeyRegistry.addEntry((KeyRegistry) holder.instance, aesGcmKeyFormat);
        if (holder.isBuilt) {
            holder.copyOnWrite();
            holder.isBuilt = false;
        }
        ((KeyRegistry) holder.instance).version = 0;
        return (KeyRegistry) ((ProtoMessage) holder.build());
    }
}
