package garteto.ads;

/**
 * Wraps the provided ExperimentConfig in a new ConfigHolder on each get().
 */
public final class ConfigHolderFactory implements Provider {
    public final Provider2<ExperimentConfig> provider;

    public ConfigHolderFactory(Provider2<ExperimentConfig> provider) {
        this.provider = provider;
    }

    @Override
    public final Object get() {
        ExperimentConfig config = this.provider.get();
        return new ConfigHolder(config);
    }
}
