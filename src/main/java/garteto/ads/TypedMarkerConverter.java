package garteto.ads;

import java.security.GeneralSecurityException;

public final class TypedMarkerConverter extends KeyPrimitiveFactory {
  public TypedMarkerConverter(Class primitiveClass) {
    super(primitiveClass);
  }

  @Override
  public final Object createPrimitive(Object keyObject) throws GeneralSecurityException {
  	TaggedCipherKey key = (TaggedCipherKey) keyObject;
    byte[] keyValue = key.keyValue.toByteArray();
    TaggedCipherParams params;
    return new TagSizeCheckedAead(
    		new RawCipher(keyValue),
    		((params=key.params)==null ? 
    			TaggedCipherParams.DEFAULT_INSTANCE : 
    			params).tagSize
    		);
  }
}
