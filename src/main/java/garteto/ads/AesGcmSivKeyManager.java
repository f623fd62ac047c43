package garteto.ads;

import java.security.GeneralSecurityException;

public final class AesGcmSivKeyManager extends KeyTypeManager {
    public AesGcmSivKeyManager() {
        super(AesGcmSivKey.class, new PrimitiveFactory(ByteFunction.class));
    }

    @Override
    public final String getKeyTypeUrl() {
        return "type.googleapis.com/google.crypto.tink.AesGcmSivKey";
    }

    @Override
    public final KeyMaterial.Kind keyMaterialType() {
        return KeyMaterial.Kind.SYMMETRIC;
    }

    @Override
    public final void validateKey(MessageLite key) throws GeneralSecurityException {
        AesGcmSivKey aesGcmSivKey = (AesGcmSivKey) key;
        KeyValidator.validateKeySize(aesGcmSivKey.keyValue);
        KeyValidator.validateParamsSize(aesGcmSivKey.params.size());
    }

    @Override
    public final MessageLite parseKey(ByteString byteString) throws ProtocolErrors {
        return (AesGcmSivKey) ProtoMessage.parseFrom(AesGcmSivKey.DEFAULT_INSTANCE, byteString, ProtoReader.getEmptyRegistry());
    }

    @Override
    public final KeyTypeManager2<AesGcmSivKeyFormat, AesGcmSivKey> keyFactory() {
        return new AesGcmSivKeyFactory(this, AesGcmSivKeyFormat.class);
    }
}
