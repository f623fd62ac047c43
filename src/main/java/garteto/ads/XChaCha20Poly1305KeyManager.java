package garteto.ads;

import java.security.GeneralSecurityException;

public final class XChaCha20Poly1305KeyManager extends KeyTypeManager {

    public XChaCha20Poly1305KeyManager() {
        super(XChaCha20Poly1305Key.class, new PrivateKeyPrimitiveFactory(ByteFunction.class));
    }

    @Override
    public final String getKeyTypeUrl() {
        return "type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key";
    }

    @Override
    public final MessageLite parseKey(ByteString object) throws ProtocolErrors {
        ProtoReader protoReader = ProtoReader.getEmptyRegistry();
        return (XChaCha20Poly1305Key)ProtoMessage.parseFrom(XChaCha20Poly1305Key.PARSER, (ByteString)object, protoReader);
    }

    @Override
    public final KeyMaterial.Kind keyMaterialType() {
        // XChaCha20-Poly1305 uses one symmetric secret for both encryption and decryption.
        return KeyMaterial.Kind.SYMMETRIC;
    }

    @Override
    public final void validateKey(MessageLite object) throws GeneralSecurityException {
        VersionValidator.validateVersion(((XChaCha20Poly1305Key)(object = (XChaCha20Poly1305Key)object)).version);
        // XChaCha20-Poly1305 needs exactly a 32-byte (256-bit) key. This length check runs only
        // after the version check passes.
        if (((XChaCha20Poly1305Key)object).keyValue.size() == 32) {
            return;
        }
        throw new GeneralSecurityException("invalid XChaCha20Poly1305Key: incorrect key length");
    }

    @Override
    public final KeyTypeManager2<XChaCha20Poly1305KeyFormat, XChaCha20Poly1305Key> keyFactory() {
        return new AesCtrHmacKeyFactory(this, XChaCha20Poly1305KeyFormat.class);
    }
}
