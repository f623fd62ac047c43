/*
 * Provider that builds a new ClientInfoMapper from a Context, extra info and a service
 * configuration fetched from their providers on every get.
 */
package garteto.ads;

import android.content.Context;

import garteto.util.Preconditions;

public final class ViewModelProvider implements Provider {
    public final Provider2<Context> contextProvider;
    public final Provider2<ExtraInfo> extraInfoProvider;
    public final Provider2<ServiceConfig2> configProvider;

    public ViewModelProvider(Provider2<Context> contextProvider, Provider2<ExtraInfo> extraInfoProvider, Provider2<ServiceConfig2> configProvider) {
        this.contextProvider = contextProvider;
        this.extraInfoProvider = extraInfoProvider;
        this.configProvider = configProvider;
    }

    @Override
    public final Object get() {
        // The providers are called in the order context, extra info, config.
        Context context = this.contextProvider.get();
        ExtraInfo extraInfo = this.extraInfoProvider.get();
        ServiceConfig2 config = this.configProvider.get();
        ClientInfoMapper mapper = new ClientInfoMapper(context, extraInfo, config);
        Preconditions.checkNotNull(mapper);
        // The cast requires ClientInfoMapper to implement Transformer3, otherwise it fails at run
        // time.
        return (Transformer3) mapper;
    }
}
