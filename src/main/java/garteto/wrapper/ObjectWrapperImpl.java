package garteto.wrapper;

/** An ObjectWrapper (Play services' ObjectWrapper.wrap) under the name its callers use. */
public class ObjectWrapperImpl<T> extends ObjectWrapper<T> {
    public ObjectWrapperImpl(T wrapped) {
        super(wrapped);
    }
}
