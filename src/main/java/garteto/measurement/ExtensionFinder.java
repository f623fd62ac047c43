package garteto.measurement;

public abstract class ExtensionFinder<T extends EnumLiteMap<T>> {
    public abstract UnknownFieldSet2<T> getExtensions(Object obj);
}
