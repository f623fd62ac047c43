/*
 * Looks up and caches one Schema per message class in a concurrent map shared through the static
 * instance. On a miss, schemaFor resolves the class's MessageInfo and picks a schema shape from
 * three tests: message-set wire format, whether the class extends GeneratedMessageBase, and the
 * syntax value. It then publishes the result with putIfAbsent.
 */
package garteto.measurement;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public final class SchemaRegistry
{
    public static final SchemaRegistry instance;
    public final MessageMarker schemaFactory;
    public final ConcurrentMap<Class<?>, Schema<?>> schemas;
    
    static {
        instance = new SchemaRegistry();
    }
    
    public SchemaRegistry() {
        this.schemas = new ConcurrentHashMap<Class<?>, Schema<?>>();
        this.schemaFactory = new DefaultSchemaFactory();
    }
    
    /**
     * The cast to Schema<T> is unchecked, so the caller's T has to match clazz.
     */
    public final <T> Schema<T> schemaFor(final Class<?> clazz) {
        ProtoChecks.checkNotNull(clazz, "messageType");
        Schema schema = (Schema)this.schemas.get(clazz);
        if (schema == null) {
            final DefaultSchemaFactory factory = (DefaultSchemaFactory)this.schemaFactory;
            SchemaUtils.checkMessageClass(clazz);
            final MessageInfo schemaFor = factory.infoFactory.resolveInfo(clazz);
            Schema schema2;
            // Message-set classes get an ExtendableMessageSchema built from the default instance,
            // with either the lite or the full unknown-field and extension handlers.
            if (schemaFor.isMessageSetWireFormat()) {
                if (GeneratedMessageBase.class.isAssignableFrom(clazz)) {
                    final TypedPair unknownFields = SchemaUtils.liteUnknownFields;
                    final ExtensionFinder liteSchema = ExtensionSchemas.LITE_SCHEMA;
                    final MessageSource messageSource = schemaFor.getDefaultInstance();
                    schema2 = new ExtendableMessageSchema<Object>(unknownFields, liteSchema, messageSource);
                }
                else {
                    final TypedPair unknownFields = SchemaUtils.fullUnknownFields;
                    final ExtensionFinder fullSchema = ExtensionSchemas.FULL_SCHEMA;
                    // Classes not extending GeneratedMessageBase need the full extension schema;
                    // when it is absent the lookup fails with IllegalStateException and nothing is
                    // cached.
                    if (fullSchema == null) {
                        throw new IllegalStateException("Protobuf runtime is not correctly loaded.");
                    }
                    schema2 = new ExtendableMessageSchema<Object>(unknownFields, fullSchema, schemaFor.getDefaultInstance());
                }
            }
            else {
                // GeneratedMessageBase classes use NewInstanceSchema.LITE with MergeSchema.FULL
                // and the lite handlers; the others use NewInstanceSchema.FULL with
                // MergeSchema.LITE and the full ones.
                final boolean assignableFrom = GeneratedMessageBase.class.isAssignableFrom(clazz);
                // Only messages with syntax 1 are given an extension schema.
                if (assignableFrom) {
                    if (schemaFor.getSyntax() == 1) {
                        schema2 = StandardSchema.create(schemaFor, NewInstanceSchema.LITE, MergeSchema.FULL, SchemaUtils.liteUnknownFields, ExtensionSchemas.LITE_SCHEMA, ProtoSchemas.liteSchema);
                    }
                    else {
                        schema2 = StandardSchema.create(schemaFor, NewInstanceSchema.LITE, MergeSchema.FULL, SchemaUtils.liteUnknownFields, null, ProtoSchemas.liteSchema);
                    }
                }
                else if (schemaFor.getSyntax() == 1) {
                    final TypedPair unknownFields = SchemaUtils.fullUnknownFields;
                    final ExtensionFinder fullSchema = ExtensionSchemas.FULL_SCHEMA;
                    if (fullSchema == null) {
                        throw new IllegalStateException("Protobuf runtime is not correctly loaded.");
                    }
                    schema2 = StandardSchema.create(schemaFor, NewInstanceSchema.FULL, MergeSchema.LITE, unknownFields, fullSchema, ProtoSchemas.fullSchema);
                }
                else {
                    // With a syntax other than 1, a class not extending GeneratedMessageBase gets
                    // the plain unknown-field handler and no extension schema.
                    schema2 = StandardSchema.create(schemaFor, NewInstanceSchema.FULL, MergeSchema.LITE, SchemaUtils.plainUnknownFields, null, ProtoSchemas.fullSchema);
                }
            }
            ProtoChecks.checkNotNull(clazz, "messageType");
            ProtoChecks.checkNotNull(schema2, "schema");
            // Two threads can both miss and build a schema; putIfAbsent keeps the first one stored
            // and both return it, so each class maps to one shared schema.
            final Schema<?> putIfAbsent = this.schemas.putIfAbsent(clazz, schema2);
            if (putIfAbsent != null) {
                schema = putIfAbsent;
            }
            else {
                schema = schema2;
            }
        }
        return (Schema<T>)schema;
    }
}
