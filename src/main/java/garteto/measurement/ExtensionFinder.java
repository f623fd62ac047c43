/*
 * Abstract lookup of the FieldSet of extensions held by a given object.
 */
package garteto.measurement;

public abstract class ExtensionFinder<T extends EnumLiteMap<T>> {
    public abstract FieldSet<T> getExtensions(Object obj);
}
