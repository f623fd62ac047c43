package garteto.ads;

/** The values a request takes from its ad configuration: the experiment config, the ad format name and the content factory. */
public final class RequestConfig {
    public final ExperimentConfig experimentConfig;
    public final String name;
    public final ContentFactoryHolder contentFactory;

    public RequestConfig(ExperimentConfig experimentConfig, String name, ContentFactoryHolder contentFactory) {
        this.experimentConfig = experimentConfig;
        this.name = name;
        this.contentFactory = contentFactory;
    }
}
