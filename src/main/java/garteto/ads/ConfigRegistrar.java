package garteto.ads;

import java.security.GeneralSecurityException;

/** Registers the key managers when the class is loaded. */
public final class ConfigRegistrar {
  @Deprecated public static final ProtoRegistry registry;

  static {
    new MacKeyManager();
    registry = ProtoRegistry.EMPTY_REGISTRY;
    try {
      registerAll();
    } catch (GeneralSecurityException e) {
      // A registration failure aborts class initialization. Later references to this class then
      // fail with NoClassDefFoundError.
      throw new ExceptionInInitializerError(e);
    }
  }

  public static void registerAll() throws GeneralSecurityException {
    KeyManagerRegistry.registerKeyManager(new MacKeyManager());
    KeyManagerRegistry.registerKeyManager(new AesKeyManager());
    // Registration order is fixed here; this may also be called directly after class loading.
    KeyManagerRegistry.registerPrimitiveKeyManager(new KeyManagerImpl());
  }
}
