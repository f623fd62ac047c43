package garteto.ads;

import garteto.util.Preconditions;

/** Tracks of the ad video that carry the same content in different formats. */
public final class TrackGroup {
    public final Chunk[] formats;

    public TrackGroup(Chunk... formats) {
        Preconditions.checkState(formats.length > 0);
        this.formats = formats;
    }
}
