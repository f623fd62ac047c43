package garteto.ads;

import java.security.GeneralSecurityException;
import java.util.Set;

public final class KeyTypeManagerAux implements KeyRegistry.ManagerContainer {
  public final PrimitiveManager primitiveManager;
  public final KeyTypeManager keyFormat;

  public KeyTypeManagerAux(
      PrimitiveManager primitiveManager,
      KeyTypeManager keyFormat) {
    this.primitiveManager = primitiveManager;
    this.keyFormat = keyFormat;
  }

  @Override
  public final <Q> TypedMarker<Q> getPrimitive(Class<Q> primitiveClass)
      throws GeneralSecurityException {
    try {
      return
          new PrimitiveWrapper<>(primitiveManager, keyFormat, primitiveClass);
    } catch (IllegalArgumentException e) {
      throw new GeneralSecurityException("Primitive type not supported", e);
    }
  }

  @Override
  public final Class<?> getPrimitiveClass() {
    return primitiveManager.getClass();
  }

  @Override
  public final TypedMarker<?> getPrimitiveFromFormat() {
    return new PrimitiveWrapper<>(
      this.primitiveManager,
      this.keyFormat,
      this.primitiveManager.defaultPrimitiveClass);
  }

  @Override
  public final Set<Class<?>> getSupportedPrimitives() {
    return primitiveManager.supportedPrimitives();
  }

  @Override
  public final Class<?> getKeyFormatClass() {
    return keyFormat.getClass();
  }
}
