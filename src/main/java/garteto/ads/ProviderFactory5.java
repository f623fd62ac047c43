package garteto.ads;

/**
 * Builds a new MapRequestSigner on every get() from the three providers.
 */
public final class ProviderFactory5 implements InstanceFactory
{
    public final InstanceProvider<StringCallback> stringCallbackProvider;
    public final InstanceProvider<UserStore> userStoreProvider;
    public final InstanceProvider<ChannelStore> channelStoreProvider;
    /**
     * The channel provider is the second argument but is stored last. Keep that in mind when
     * reordering.
     */
    public ProviderFactory5(final InstanceProvider<StringCallback> stringCallbackProvider, final InstanceProvider<ChannelStore> channelStoreProvider, final InstanceProvider<UserStore> userStoreProvider) {
        this.stringCallbackProvider = stringCallbackProvider;
        this.userStoreProvider = userStoreProvider;
        this.channelStoreProvider = channelStoreProvider;
    }
    
    @Override
    public final Object get() {
        // Providers are resolved in string, channel, user order, which matches the signer's
        // argument order.
        final StringCallback stringCallback = this.stringCallbackProvider.get();
        final ChannelStore channelStore = this.channelStoreProvider.get();
        final UserStore userStore = this.userStoreProvider.get();
        return new MapRequestSigner(stringCallback, channelStore, userStore);
    }
}
