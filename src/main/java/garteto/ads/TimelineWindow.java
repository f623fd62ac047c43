package garteto.ads;

/** One window of the ad video's timeline (filled by Navigator.allocate). */
public final class TimelineWindow {
    public Object tag;
    public long durationUs;
}
