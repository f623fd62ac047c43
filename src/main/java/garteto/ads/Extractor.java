package garteto.ads;

import java.io.IOException;

/** ExoPlayer's Extractor: reads samples of one container format (MatroskaReader). */
public interface Extractor {
    /** read() result: go on reading. */
    int RESULT_CONTINUE = 0;
    /** read() result: the input must be reopened at the position put in the holder. */
    int RESULT_SEEK = 1;

    boolean sniff(TagInterface input) throws IOException, InterruptedException;

    void init(MediaPeriod output);

    int read(TagInterface input, TimestampHolder2 seekPosition) throws IOException, InterruptedException;

    void seek(long position, long timeUs);

    void release();
}
