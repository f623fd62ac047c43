package garteto.ads;

public final class NewInstanceProvider2 implements Provider {
    @Override
    public final Object get() {
        // Returns a new DefaultConfig on every call; nothing is cached.
        return new DefaultConfig();
    }
}
