package garteto.ads;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.concurrent.GuardedBy;

import org.json.JSONObject;

public final class TemplateRegistry implements TemplateSource<RewardedAd, TemplateListener> {
    public final Clock2 loader;
    @GuardedBy("this")
    public final Map<String, AdHolder<RewardedAd, TemplateListener>> templates = new HashMap<>();

    public TemplateRegistry(Clock2 loader) {
        this.loader = loader;
    }

    @Override
    public final AdHolder<RewardedAd, TemplateListener> getOrCreateTemplate(
            String id, JSONObject customConfig) throws AdLoadException {
        synchronized (this) {
            AdHolder<RewardedAd, TemplateListener> instance = templates.get(id);
            if (instance == null) {
                RewardedAd template = loader.load(id, customConfig);
                instance = new AdHolder<>(template, new TemplateListener(), id);
                templates.put(id, instance);
            }
            return instance;
        }
    }
}
