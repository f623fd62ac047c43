package garteto.ads;

/** Some tracks chosen from one TrackGroup of the ad video. */
public interface TrackSelection {
    TrackGroup getFormat();

    int length();

    Chunk getTrack(int index);

    /** Index in the TrackGroup of the selection's track. */
    int getTrackType(int index);
}
