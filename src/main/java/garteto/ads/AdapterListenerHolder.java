package garteto.ads;

/** A mediation adapter, the listener handed to it, and the adapter's name from the response. */
public final class AdapterListenerHolder<AdapterT, ListenerT> {
    public final AdapterT adapter;
    public final ListenerT listener;
    public final String name;

    public AdapterListenerHolder(AdapterT adapter, ListenerT listener, String name) {
        this.adapter = adapter;
        this.listener = listener;
        this.name = name;
    }
}
