package garteto.ads;

public final class AdHolder<AdapterT, ListenerT extends SignalsCallback> {
    public final AdapterT adapter;
    public final ListenerT http;
    public final String name;

    public AdHolder(AdapterT adapter, ListenerT listener, String str) {
        this.adapter = adapter;
        this.http = listener;
        this.name = str;
    }
}
