package garteto.ads;

/**
 * Returns the host's container as it is at call time, not at construction.
 */
public final class ContainerProvider implements Provider {
    public final ContainerHost host;

    public ContainerProvider(ContainerHost host) {
        this.host = host;
    }

    @Override
    public final Object get() {
        return this.host.container;
    }
}
