package garteto.ads;

/** ExoPlayer's SequenceableLoader: a loader the player asks to go on loading. */
public interface SequenceableLoader {
    long getNextLoadPositionUs();

    boolean continueLoading(long positionUs);
}
