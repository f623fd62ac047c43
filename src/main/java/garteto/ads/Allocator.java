package garteto.ads;

/** Listener of the ad video's media source (ExoPlayer's MediaSource.Listener): the timeline is known. */
public interface Allocator {
    void onTimelineChanged(SinglePeriodTimeline timeline, Object manifest);
}
