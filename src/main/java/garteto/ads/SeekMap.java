package garteto.ads;

/** Where in the ad video's stream a time is, and whether it can be sought at all. */
public interface SeekMap {
    boolean isSeekable();

    long getDurationUs();

    long getOffsetForTime(long timeUs);
}
