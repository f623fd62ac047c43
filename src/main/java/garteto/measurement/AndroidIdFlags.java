package garteto.measurement;

/**
 * Whether the android id feature is to be deleted.
 */
public interface AndroidIdFlags {
    boolean isDeleteFeatureEnabled();
}
