package garteto.ads;

import android.content.Context;
import android.os.Bundle;

import garteto.util.StringUtils;

public class AdLoaderHolder {
    public final AdLoaderFactory loaderFactory;
    public final AdLoaderBuilderCreatorStub builderCreator;
    public final AdParcelable parcelable;
    public final AdMetadataStub metadataStub;
    public final RewardedVideoCreatorStub rewardedCreator;
    public final ResponseWrapper responseWrapper;

    public AdLoaderHolder(AdLoaderFactory adLoaderFactory, AdLoaderBuilderCreatorStub adLoaderBuilderCreatorStub, AdParcelable adParcelable, AdMetadataStub adMetadataStub, RewardedVideoCreatorStub rewardedVideoCreatorStub, AdLoaderOptions adLoaderOptions, ResponseWrapper responseWrapper, AdLoaderExtras adLoaderExtras) {
        this.loaderFactory = adLoaderFactory;
        this.builderCreator = adLoaderBuilderCreatorStub;
        this.parcelable = adParcelable;
        this.metadataStub = adMetadataStub;
        this.rewardedCreator = rewardedVideoCreatorStub;
        this.responseWrapper = responseWrapper;
    }

    public final AdServiceCallback createAdLoader(Context context, PackageCheckService packageCheckService) {
        // Each call builds a new OfflineUtilsProvider from the given context and service.
        return (AdServiceCallback) new OfflineUtilsProvider(context, packageCheckService).create(context, false);
    }

    public static void sendNoAdsFallback(Context context, String flow) {
        // The bundle is built from the pairs action/no_ads_fallback and flow/flow.
        Bundle bundle = StringUtils.buildBundle("action", "no_ads_fallback", "flow", flow);
        ServiceLocator serviceLocator = ServiceLocator.instance;
        Clock eventSender = serviceLocator.clock;
        String packageName = serviceLocator.rateLimit.versionString;
        // The event is sent only when serviceLocator.clock is non-null; otherwise this method
        // throws a NullPointerException. The SDK version string comes from serviceLocator.rateLimit.
        if (eventSender != null) {
            EventSender.send(context, packageName, "gmob-apps", bundle, new EventSendListener());
            return;
        }
        throw null;
    }
}
