package garteto.ads;

import java.security.GeneralSecurityException;

public final class AesCtrHmacKeyFactory extends KeyTypeManager2 {
    public AesCtrHmacKeyFactory(XChaCha20Poly1305KeyManager manager, Class cls) {
        super(cls);
    }

    @Override
    public final void validateKeyFormat(MessageLite messageLite) throws GeneralSecurityException {
        XChaChaKeyFormatProto format = (XChaChaKeyFormatProto) messageLite;
    }

    @Override
    public final MessageLite parseKeyFormat(ByteString byteString) throws ProtocolErrors {
        return (XChaChaKeyFormatProto) CachedSizeHolder.parseMessage(XChaChaKeyFormatProto.defaultInstance, byteString, ProtoReader.emptyRegistry());
    }

    @Override
    public final Object createKey(MessageLite messageLite) throws GeneralSecurityException {
        XChaChaKeyFormatProto format = (XChaChaKeyFormatProto) messageLite;
        CachedSizeHolder.Builder builder = (XChaChaKeyProto.Builder) XChaChaKeyProto.defaultInstance.newBuilder();
        // A shared builder must copy its message before it is changed.
        if (builder.shared) {
            builder.copyInstance();
            builder.shared = false;
        }
        ((XChaChaKeyProto) builder.message).version = 0;
        byte[] randomBytes = SecureRandomHolder.randomBytes(32);
        ByteString keyValue = ByteString.copyOf(randomBytes, 0, randomBytes.length);
        if (builder.shared) {
            builder.copyInstance();
            builder.shared = false;
        }
        XChaChaKeyProto.setKeyValue((XChaChaKeyProto) builder.message, keyValue);
        return (XChaChaKeyProto) builder.build();
    }
}
