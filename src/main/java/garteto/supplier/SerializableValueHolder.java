package garteto.supplier;

import java.io.Serializable;

/**
 * ValueHolder for a serializable delegate: asks it once, on the first get, and keeps the value.
 */
public class SerializableValueHolder<T> implements ValueSupplier<T>, Serializable {
    public final ValueSupplier<T> delegate;
    public transient volatile boolean initialized;
    public transient T value;

    public SerializableValueHolder(ValueSupplier<T> delegate) {
        this.delegate = delegate;
    }

    @Override
    public T get() {
        if (!initialized) {
            synchronized (this) {
                if (!initialized) {
                    value = delegate.get();
                    initialized = true;
                }
            }
        }
        return value;
    }
}
