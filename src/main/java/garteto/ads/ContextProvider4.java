package garteto.ads;

import garteto.util.AdUtils;

public final class ContextProvider4 implements InstanceFactory
{
    public final ModuleContext module;
    public final InstanceProvider<BannerAdView> moduleProvider;

    public ContextProvider4(ModuleContext moduleContext, InstanceProvider<BannerAdView> viewProvider)
    {
        module = moduleContext;
        moduleProvider = viewProvider;
    }

    /**
     * Nothing is cached, so each call asks the view provider again and null-checks the result.
     */
    @Override
    public final Object get()
    {
        BannerAdView bannerAdView = moduleProvider.get();
        AdUtils.checkNotNull(bannerAdView);
        return bannerAdView;
    }
}
