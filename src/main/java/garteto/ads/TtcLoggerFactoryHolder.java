package garteto.ads;

public final class TtcLoggerFactoryHolder {
    public static final TtcLoggerFactory factory = new TtcLoggerFactory();
}
