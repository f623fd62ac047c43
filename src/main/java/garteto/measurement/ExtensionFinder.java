package garteto.measurement;

public abstract class ExtensionFinder<T extends FieldDescriptor<T>> {
    public abstract UnknownFieldSet2<T> findExtensionByNumber(Object obj);
}
