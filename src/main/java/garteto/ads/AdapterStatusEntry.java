package garteto.ads;

import garteto.result.LoadState;

/**
 * Initialization status of one adapter: ready or not, a description and the latency in ms.
 */
public final class AdapterStatusEntry {
    public final LoadState state;
    public final String description;
    public final int latency;

    public AdapterStatusEntry(LoadState state, String description, int latency) {
        this.state = state;
        this.description = description;
        this.latency = latency;
    }
}
