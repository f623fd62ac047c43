package garteto.measurement;

public interface FeatureFlags {
    boolean isAllowed();

    boolean isLimited();

    /** The engine's reading of this table's one flag (ga_app_id); isAllowed is a fixed true. */
    default boolean getValue() {
        return isLimited();
    }
}
