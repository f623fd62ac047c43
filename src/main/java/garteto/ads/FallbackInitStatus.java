package garteto.ads;

import java.util.HashMap;
import java.util.Map;

import garteto.adsinit.InitStatus;
import garteto.result.LoadState;

/**
 * Status reported when SDK initialization is unavailable for the session: the SDK itself counts
 * as ready, so ad requests may be made at any time.
 */
public final class FallbackInitStatus implements InitStatus {
    public final MobileAdsManager manager;

    public FallbackInitStatus(MobileAdsManager manager) {
        this.manager = manager;
    }

    @Override
    public final Map<String, AdapterStatusEntry> getAdapterStatusMap() {
        HashMap<String, AdapterStatusEntry> statuses = new HashMap<>();
        statuses.put("com.google.android.gms.ads.MobileAds", new AdapterStatusEntry(LoadState.READY,
                "Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.", 0));
        return statuses;
    }
}
