package garteto.wrapper;

/** An ObjectWrapper (Play services' ObjectWrapper.wrap) under the name its callers use. */
public class ContextRef<T> extends ObjectWrapper<T> {
    public ContextRef(T wrapped) {
        super(wrapped);
    }
}
