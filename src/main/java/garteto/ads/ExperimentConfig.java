package garteto.ads;

import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

/**
 * One ad configuration of an ad response: its id, load status, impression type (formatType: 1 when
 * the view is seen, 2 when shown), ad format, the adapters to try with their settings, overlay
 * options and the URLs pinged on each event of the ad (click, impression, start, stop, reward,
 * progress, finish, error). Fields of types not yet in the build (mediation, render source,
 * placements, import config, reward environment, web content) are added with those types.
 */
public final class ExperimentConfig {
    public String id;
    public int status;
    public boolean prepareView;
    public List<String> startUrls = Collections.emptyList();
    public List<String> stopUrls = Collections.emptyList();
    public List<String> closeUrls = Collections.emptyList();
    public List<String> rewardUrls = Collections.emptyList();
    public List<String> progressUrls = Collections.emptyList();
    public List<String> finishUrls = Collections.emptyList();
    public List<String> errorUrls = Collections.emptyList();
    public List<String> deferredUrls = Collections.emptyList();
    public ResultInfo info;
    public int formatType;
    public int format;
    public boolean enabled;
    public boolean logging;
    public boolean isInterscroller;
    public String adUnitId;
    public String adString;
    public JSONObject adFormat;
    public List<ModuleValue> formats = Collections.emptyList();
    public String adType;
    public JSONObject packageName;
    public List<String> actionNames = Collections.emptyList();
    public List<String> adapterNames = Collections.emptyList();
    public String name;
    public String key;
    public JSONObject settings;
    public JSONObject params;
    public String impressionUrl;
    public long timeoutMillis;
    public int orientation;
    public String overlayUrl;
    public boolean overlayFullscreen;
    public boolean overlayImmersive;
    public long impressionDelayMillis;
    public boolean bufferRequests;
}
