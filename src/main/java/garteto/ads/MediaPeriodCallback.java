package garteto.ads;

/** ExoPlayer's MediaPeriod.Callback. */
public interface MediaPeriodCallback {
    /** The period is prepared: its track groups are known. */
    void onPrepared(MediaPeriod mediaPeriod);

    /** The loader wants continueLoading to be called again. */
    void onContinueLoadingRequested(SequenceableLoader source);
}
