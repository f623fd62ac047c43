package garteto.ads;

import java.io.IOException;

/** ExoPlayer's MediaPeriod: one period of the ad video's media, with its selected tracks. */
public interface MediaPeriod {
    void prepare(MediaPeriodCallback callback, long positionUs);

    void maybeThrowError() throws IOException;

    TrackGroupsHolder getTrackGroups();

    long selectTracks(TrackSelection[] selections, boolean[] mayRetainStreamFlags, SampleStream[] streams, boolean[] streamResetFlags, long positionUs);

    void discardBuffer(long positionUs);

    long readDiscontinuity();

    long getBufferedPositionUs();

    long seekToUs(long positionUs);
}
