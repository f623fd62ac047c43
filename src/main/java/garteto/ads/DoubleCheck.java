package garteto.ads;

/** Asks the delegate once, on the first get(), and hands out that value from then on. */
public final class DoubleCheck<T> implements Provider<T>, ValueProvider3<T> {
    public static final Object UNINITIALIZED = new Object();

    public volatile Provider2<T> delegate;
    public volatile Object instance = UNINITIALIZED;

    public DoubleCheck(Provider2<T> delegate) {
        this.delegate = delegate;
    }

    @Override
    public T get() {
        Object result = instance;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = instance;
                if (result == UNINITIALIZED) {
                    result = delegate.get();
                    instance = result;
                    delegate = null;
                }
            }
        }
        return (T) result;
    }

    public static <P extends Provider2<T>, T> Provider<T> provider(P delegate) {
        if (delegate instanceof DoubleCheck) {
            return (DoubleCheck<T>) delegate;
        }
        return new DoubleCheck<T>(delegate);
    }

    /** The same once-only value, handed out as a lazy value the caller resolves when needed. */
    public static <P extends Provider2<T>, T> ValueProvider3<T> lazy(P delegate) {
        if (delegate instanceof ValueProvider3) {
            return (ValueProvider3<T>) delegate;
        }
        return new DoubleCheck<T>(delegate);
    }
}
