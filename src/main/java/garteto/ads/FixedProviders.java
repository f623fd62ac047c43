package garteto.ads;

/** Hands out the one value it was built with: the instances a component is created from. */
public final class FixedProviders<T> implements Provider<T> {
    public final T instance;

    public FixedProviders(T instance) {
        this.instance = instance;
    }

    public static <T> Provider<T> of(T instance) {
        return new FixedProviders<>(instance);
    }

    @Override
    public T get() {
        return instance;
    }
}
