/*
 * Abstract contract that supplies interstitial signal sources and builds requests from config.
 */
package garteto.ads;

public abstract class AdRequestBuilder4 {

    public abstract AdSignalLoader<InterstitialAd> getSignalSources();

    public abstract ExecutorProvider buildRequest(AdapterConfig config, ModuleRegistry registry);
}
