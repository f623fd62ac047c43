package garteto.ads;

import java.util.Set;

import garteto.events.callbacks.EventCallback;

public final class SetProviderFactoryAux implements Provider {
    public final Provider2<Set<BoundListener<EventCallback>>> source;

    public SetProviderFactoryAux(Provider2<Set<BoundListener<EventCallback>>> provider) {
        this.source = provider;
    }

    /**
     * Builds a new EventCallbackDispatcher from the provider's current set on every call.
     */
    @Override
    public final Object get() {
        return new EventCallbackDispatcher((Set) this.source.get());
    }
}
