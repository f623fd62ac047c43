package garteto.ads;

/**
 * Holds the ad click-signal service handed through the ad components (web views, loaders,
 * trackers).
 */
public final class ServiceHolder {
}
