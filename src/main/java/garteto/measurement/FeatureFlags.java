package garteto.measurement;

public interface FeatureFlags {
    boolean isAllowed();

    boolean isLimited();
}
