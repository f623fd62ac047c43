package garteto.config;

/**
 * Told about the configuration a LaunchParams describes.
 */
public interface ConfigCallback {
}
