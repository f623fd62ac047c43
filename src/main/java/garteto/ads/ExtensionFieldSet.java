package garteto.ads;

/**
 * The extensions a message holds, keyed by their descriptor (protobuf FieldSet). No message of
 * this app is extendable, so nothing fills one yet.
 */
public final class ExtensionFieldSet<T extends Ordered<T>> {
}
