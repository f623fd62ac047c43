package garteto.ads;

/**
 * Implementations report readiness, a count and a ProtoMessage config.
 */
public interface ConnectionState {

    boolean isReady();

    int getCount();

    MessageLite getConfig();
}
