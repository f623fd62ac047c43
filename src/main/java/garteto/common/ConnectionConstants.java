package garteto.common;

/**
 * defaultAuthMode: the Play services client version requests carry (12451000, the version the
 * measurement and ads code of this app send too).
 */
public final class ConnectionConstants {
    public static final int defaultAuthMode = 12451000;
}
