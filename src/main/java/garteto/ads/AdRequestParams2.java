package garteto.ads;

import android.location.Location;
import android.os.Bundle;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

import garteto.options.RequestOptions;
import garteto.settings.RequestSettings;

/**
 * Snapshot of an AdRequestState. The sets and the provider map are read-only views, not copies, so
 * later changes to the state's collections still show through here.
 */
public final class AdRequestParams2 {
    public final String appId;
    public final String appVersion;
    /**
     * Always null, because the constructor never assigns this field or requestOptions.
     */
    public final RequestSettings requestSettings = null;
    public final String contentUrl;
    public final Set<String> testDevices;
    public final Bundle extras;
    public final int gender;
    public final List<String> history;
    public final boolean manualImpression;
    public final int maxAdContentRating;
    public final Set<String> seenKeys;
    public final int requestType;
    public final String sessionId;
    public final Set<String> tags;
    public final RequestOptions requestOptions = null;
    public final Map<Class<? extends Object>, Object> providers;
    public final Date lastUpdated;
    public final Location lastLocation;
    public final Bundle extras2;
    public final int targetingMode;
    public final boolean tagForChildDirected;

    public AdRequestParams2(AdRequestState adRequestState) {
        this.lastUpdated = adRequestState.lastUpdated;
        this.contentUrl = adRequestState.contentUrl;
        // The history list and both bundles are shared with the state as they are, so either
        // object can change them.
        this.history = adRequestState.history;
        this.gender = adRequestState.gender;
        // testDevices is taken from the state's pendingKeys set.
        this.testDevices = Collections.unmodifiableSet(adRequestState.pendingKeys);
        this.lastLocation = adRequestState.lastLocation;
        this.manualImpression = adRequestState.manualImpression;
        this.extras = adRequestState.savedBundle;
        this.providers = Collections.unmodifiableMap(adRequestState.providers);
        this.appVersion = adRequestState.appVersion;
        this.appId = adRequestState.appId;
        this.maxAdContentRating = adRequestState.maxAdContentRating;
        this.seenKeys = Collections.unmodifiableSet(adRequestState.seenKeys);
        this.extras2 = adRequestState.extras;
        this.tags = Collections.unmodifiableSet(adRequestState.tags);
        this.tagForChildDirected = adRequestState.tagForChildDirected;
        this.targetingMode = adRequestState.targetingMode;
        this.sessionId = adRequestState.sessionId;
        this.requestType = adRequestState.requestType;
    }
}
