package garteto.ads;

public final class InstanceProvider2 implements Provider {
    @Override
    public final Object get() {
        return new ResourceMap();
    }
}
