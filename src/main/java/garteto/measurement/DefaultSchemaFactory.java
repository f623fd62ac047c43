package garteto.measurement;

/**
 * Where the schema registry gets a message type's info from (protobuf-lite ManifestSchemaFactory):
 * the generated messages answer for themselves; no descriptor-based factory is present in lite.
 */
public final class DefaultSchemaFactory implements MessageMarker {
    public final ClassResolver infoFactory;

    public DefaultSchemaFactory() {
        this.infoFactory = new CompositeMessageInfoFactory(GeneratedMessageInfoFactory.instance, new NullMessageInfoFactory());
    }
}
