package garteto.ads;

import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Maps each supported primitive class to one factory. The map cannot change after construction.
 */
public abstract class KeyTypeManager<KeyProtoT extends ProtoMessage> {
  /** A mapping from the primitive classes to their factories {@link KeyPrimitiveFactory}. */
  public final Map<Class<?>, KeyPrimitiveFactory<?, KeyProtoT>> primitiveFactories;

  /**
   * Constructs the KeyTypeManager.
   *
   * @param factories the factories of the supported primitives; each primitive class may occur
   *     only once
   */
  @SafeVarargs
  public KeyTypeManager(Class<KeyProtoT> protoKeyClass, KeyPrimitiveFactory<?, KeyProtoT>... factories) {
    this.keyProtoClass = protoKeyClass;

    // A repeated primitive class throws IllegalArgumentException, so each class maps to exactly
    // one factory.
    Map<Class<?>, KeyPrimitiveFactory<?, KeyProtoT>> result = new HashMap<>();
    for (KeyPrimitiveFactory<?, KeyProtoT> factory : factories) {
      if (result.containsKey(factory.primitiveClass)) {
        throw new IllegalArgumentException(
            "KeyTypeManager constructed with duplicate factories for primitive "
                + factory.primitiveClass.getCanonicalName());
      }
      result.put(factory.primitiveClass, factory);
    }
    // The first factory's class becomes primitiveClass. With no factories it is Void.class and the
    // map is empty, so getPrimitive throws for every class.
    if (factories.length > 0) {
      this.primitiveClass = factories[0].primitiveClass;
    } else {
      this.primitiveClass = Void.class;
    }
    // supportedPrimitives() returns this map's key set, which is therefore also unmodifiable.
    this.primitiveFactories = Collections.unmodifiableMap(result);
  }

  /**
   * @param keyProto the key from which to create the primitive.
   * @param targetClass the target class of the primitive.
   * @return an instance of targetClass created by its factory from the given {@code keyProto}
   * @throws GeneralSecurityException when the factory cannot create the primitive.
   */
  public final <P> P getPrimitive(KeyProtoT keyProto, Class<P> targetClass)
      throws GeneralSecurityException {
    // The unchecked cast holds because each factory is stored under its own primitive class.
    KeyPrimitiveFactory<P, KeyProtoT> factory =
        (KeyPrimitiveFactory<P, KeyProtoT>) primitiveFactories.get(targetClass);

    // An unsupported class raises IllegalArgumentException, not GeneralSecurityException.
    if (factory == null) {
      throw new IllegalArgumentException(
          "Requested primitive class "
              + targetClass.getCanonicalName()
              + " not supported.");
    }

    return factory.createPrimitive(keyProto);
  }

  /** @return the primitive classes this manager supports. */
  public final Set<Class<?>> supportedPrimitives() {
    return primitiveFactories.keySet();
  }

  /** @return the label of the key type. */
  public abstract String getKeyTypeUrl();

  /** @return the material type of keys produced by this key manager. */
  public abstract KeyMaterial.Kind keyMaterialType();

  /** @return a {@code KeyProtoT} object parsed from the given {@code byteString}. */
  public abstract KeyProtoT parseKey(ByteString byteString) throws ProtocolErrors;

  /**
   * Verifies the given {@code key}; throws a GeneralSecurityException if it is not valid.
   */
  public abstract void validateKey(KeyProtoT key) throws GeneralSecurityException;

  /** @return the factory for new keys; creating keys is unsupported unless overridden. */
  public KeyTypeManager2<?, KeyProtoT> keyFactory() {
    // Managers that can generate keys override this.
    throw new UnsupportedOperationException("Creating keys is not supported.");
  }

  public final Class<KeyProtoT> keyProtoClass;
  public final Class<?> primitiveClass;
}
