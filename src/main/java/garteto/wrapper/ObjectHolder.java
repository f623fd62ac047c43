package garteto.wrapper;

/** An ObjectWrapper (Play services' ObjectWrapper.wrap) under the name its callers use. */
public class ObjectHolder<T> extends ObjectWrapper<T> {
    public ObjectHolder(T wrapped) {
        super(wrapped);
    }
}
