package garteto.ads;

public final class SchemaHolder {

  public static final Schema fullSchema;
  public static final Schema liteSchema;

  static {
    Schema schema = null;
    try {
      schema = (Schema) Class.forName("com.google.protobuf.NewInstanceSchemaFull")
          .getDeclaredConstructor()
          .newInstance();
    } catch (Exception e) {
      // Full runtime is not found or there was some problem loading it.
    }
    fullSchema = schema;
    liteSchema = new LiteSchema();
  }
}
