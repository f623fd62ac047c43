package garteto.ads;

public final class LoadAdRequest extends ModuleRegistry
{
    public LoadAdRequest(final AdLoader adLoader) {
        super(adLoader, null);
    }
    
    public LoadAdRequest(final AdLoader adLoader, final AdWebView adWebView) {
        super(adLoader, adWebView);
    }
}
