package garteto.ads;

public final class AdapterConfig
{

    public final AdRequestPair adConfig;
    public final AdConfig adapterSpec;
    public final String adapterClassName;

    public AdapterConfig(AdRequestPair requestPair, AdConfig config, String className)
    {
        adConfig = requestPair;
        adapterSpec = config;
        // A null class name falls back to the fixed default adapter class.
        if (className == null)
        {
            className = "com.google.ads.mediation.admob.AdMobAdapter";
        }
        adapterClassName = className;
    }
}
