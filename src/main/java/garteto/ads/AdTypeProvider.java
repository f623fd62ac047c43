package garteto.ads;

import garteto.util.CommonUtils;

public final class AdTypeProvider implements Provider {
    public final Provider2<ServiceConfig2> configProvider;

    @Override
    public final Object get() {
        AdFormatProto.Kind kind;
        if (configProvider.get().config.type == 3) {
            kind = AdFormatProto.Kind.REWARDED_INTERSTITIAL;
        } else {
            kind = AdFormatProto.Kind.REWARD_BASED_VIDEO_AD;
        }
        CommonUtils.checkNotNull(kind);
        return kind;
    }

    public AdTypeProvider(Provider2<ServiceConfig2> provider2) {
        this.configProvider = provider2;
    }
}
