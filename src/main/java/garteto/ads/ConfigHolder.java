package garteto.ads;

public final class ConfigHolder {
    public final AdConfig config;

    public ConfigHolder(AdConfig config) {
        this.config = config;
    }
}
