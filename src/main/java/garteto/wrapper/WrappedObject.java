package garteto.wrapper;

/** An ObjectWrapper (Play services' ObjectWrapper.wrap) under the name its callers use. */
public class WrappedObject<T> extends ObjectWrapper<T> {
    public WrappedObject(T wrapped) {
        super(wrapped);
    }
}
