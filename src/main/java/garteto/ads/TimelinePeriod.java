package garteto.ads;

/** One period of the ad video's timeline (filled by Navigator.reserve). */
public final class TimelinePeriod {
    public Object id;
    public Object uid;
    public long durationUs;
    public long positionInWindowUs;
}
