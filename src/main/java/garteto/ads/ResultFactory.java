/*
 * Provider that, on every get call, wraps a fresh ListenerDelegate from the inner provider in a
 * new ForwardingListener2.
 */
package garteto.ads;

public final class ResultFactory implements Provider {

    public final Provider2<ListenerDelegate> provider;

    public ResultFactory(final Provider2<ListenerDelegate> provider) {
        this.provider = provider;
    }

    @Override
    public final Object get() {
        return new ForwardingListener2(provider.get());
    }
}
