package garteto.ads;

public final class SchemaHolder {

  public static final Converter fullSchema;
  public static final Converter liteSchema;

  static {
    Converter schema = null;
    try {
      schema = (Converter) Class.forName("com.google.protobuf.NewInstanceSchemaFull")
          .getDeclaredConstructor()
          .newInstance();
    } catch (Exception e) {
      // Full runtime is not found or there was some problem loading it.
    }
    fullSchema = schema;
    liteSchema = new ProtoInvoker();
  }
}
