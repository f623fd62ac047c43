package garteto.ads;

/** The sample stream of one selected track (index) of a Track (the ad video's media period). */
public final class SampleStream {
    public final Track track;
    public final int index;

    public SampleStream(Track track, int index) {
        this.track = track;
        this.index = index;
    }
}
