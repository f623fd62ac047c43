package garteto.ads;

import java.util.Map;

import garteto.adsinit.InitStatus;

/**
 * Initialization status built from the adapter statuses the settings manager reported.
 */
public final class ResultMap implements InitStatus {
    public final Map<String, AdapterStatusEntry> statuses;

    public ResultMap(Map<String, AdapterStatusEntry> statuses) {
        this.statuses = statuses;
    }

    @Override
    public final Map<String, AdapterStatusEntry> getAdapterStatusMap() {
        return statuses;
    }
}
