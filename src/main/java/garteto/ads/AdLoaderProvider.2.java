package garteto.ads;

/**
 * Factory that wires four value sources into an AdLoaderImpl.
 */
public final class AdLoaderProvider implements ValueFactory {
    public final ValueSource<AdRequestFactory> firstProvider;
    public final ValueSource<RewardedAdLoader> secondProvider;
    public final ValueSource<SessionFactory> thirdProvider;
    public final ValueSource<AdSettings> fourthProvider;

    public AdLoaderProvider(ValueSource<AdRequestFactory> firstProvider, ValueSource<RewardedAdLoader> secondProvider, ValueSource<SessionFactory> thirdProvider, ValueSource<AdSettings> fourthProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
    }

    @Override
    public final Object get() {
        AdRequestFactory firstArg = this.firstProvider.get();
        RewardedAdLoader secondArg = this.secondProvider.get();
        SessionFactory thirdArg = this.thirdProvider.get();
        AdSettings fourthArg = this.fourthProvider.get();
        return new AdLoaderImpl(firstArg, secondArg, thirdArg, fourthArg);
    }
}
