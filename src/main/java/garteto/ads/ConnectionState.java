package garteto.ads;

/**
 * Implementations report readiness, a count and a MessageBase config.
 */
public interface ConnectionState {

    boolean isReady();

    int getCount();

    MessageBase getConfig();
}
