package garteto.adsinit;

import java.util.Map;

import garteto.ads.AdapterStatusEntry;

/**
 * Result of the Mobile Ads SDK initialization: the status of each adapter by class name.
 */
public interface InitStatus {
    Map<String, AdapterStatusEntry> getAdapterStatusMap();
}
