/*
 * Parses, checks and creates CMAC key messages. A format is parsed from bytes and checked: its
 * params, or the default params when none are set, must pass CmacValidation, and keySize must be
 * exactly 32. A new key then gets version 0, random bytes and the format's params.
 */
package garteto.ads;

import java.security.GeneralSecurityException;

public final class AesCmacKeyManager extends KeyTypeManager2 {
   public AesCmacKeyManager(Class keyFormatClass) {
      super(keyFormatClass);
   }

   @Override
   public final void validateKeyFormat(MessageLite message) throws GeneralSecurityException {
      CmacKeyFormat format = (CmacKeyFormat) message;
      CmacParams params = format.params;
      // A format without params is checked against the default instance, so a missing params field
      // does not fail here by itself.
      CmacValidation.validateParams(params == null ? CmacParams.DEFAULT_INSTANCE : params);
      // Only 32 passes; a format asking for 16 bytes throws even when its params are valid.
      if (format.keySize != 32) {
         throw new GeneralSecurityException("AesCmacKey size wrong, must be 32 bytes");
      }
   }

   @Override
   public final MessageLite parseKeyFormat(ByteString bytes) throws ProtocolErrors {
      ProtoReader registry = ProtoReader.getEmptyRegistry();
      return (CmacKeyFormat) ProtoMessage.parseFrom(CmacKeyFormat.DEFAULT_INSTANCE, bytes, registry);
   }

   // Builds a new key holding random bytes of the size requested by the format.
   @Override
   public final Object createKey(MessageLite message) throws GeneralSecurityException {
      CmacKeyFormat format = (CmacKeyFormat) message;
      ProtoMessage.Builder builder = (CmacKey.Builder) CmacKey.DEFAULT_INSTANCE.createBuilder();
      // This check comes before each field write: a builder already marked built calls copyOnWrite
      // and clears the flag before builder.instance is changed.
      if (builder.isBuilt) {
         builder.copyOnWrite();
         builder.isBuilt = false;
      }
      ((CmacKey) builder.instance).version = 0;
      // createKey does not check keySize itself; a format that passed validateKeyFormat yields 32
      // random bytes.
      byte[] keyBytes = SecureRandomHolder.randomBytes(format.keySize);
      ByteString keyValue = ByteString.copyFrom(keyBytes, 0, keyBytes.length);
      if (builder.isBuilt) {
         builder.copyOnWrite();
         builder.isBuilt = false;
      }
      CmacKey key = (CmacKey) builder.instance;
      if (key == null) {
         throw null;
      }
      // getClass() throws NullPointerException on a null value before it is stored.
      keyValue.getClass();
      key.keyValue = keyValue;
      // Same default-params fallback as in validateKeyFormat.
      CmacParams params = format.params;
      if (params == null) {
         params = CmacParams.DEFAULT_INSTANCE;
      }
      if (builder.isBuilt) {
         builder.copyOnWrite();
         builder.isBuilt = false;
      }
      CmacKey.setParams((CmacKey) builder.instance, params);
      return (CmacKey) (ProtoMessage) builder.build();
   }
}
