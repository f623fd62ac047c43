package garteto.ads;

import org.json.JSONObject;

/** Finds the mediation adapter a response names and pairs it with the listener handed to it. */
public interface SpecFactory<AdapterT, ListenerT> {
    AdapterListenerHolder<AdapterT, ListenerT> create(String name, JSONObject settings) throws LoadException2;
}
