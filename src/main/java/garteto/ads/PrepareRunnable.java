/*
 * Finishes preparing a track once every output knows its format. It builds one track group per
 * output, flags the audio and video outputs, and records the duration from the seek map. It then
 * publishes a single-period timeline to the allocator and reports the track as prepared to the
 * callback.
 */
package garteto.ads;

import garteto.util.Preconditions;

public final class PrepareRunnable implements Runnable {
    public final Track track;

    public PrepareRunnable(Track track) {
        this.track = track;
    }

    @Override
    public final void run() {
        Track track = this.track;
        // Proceeds only if loading is unfinished, isLive is still false, a seek map exists and a
        // restart is pending. In any other case the run does nothing.
        if (!(track.loadingFinished || track.isLive || track.seekMap == null || !track.pendingRestart)) {
            int trackOutputsSize = track.trackOutputs.size();
            for (int i = 0; i < trackOutputsSize; i++) {
                // A single output without a format ends the run early and leaves all track state
                // untouched.
                if (track.trackOutputs.valueAt(i).getFormat() == null) {
                    return;
                }
            }
            ConditionVariable2 conditionVariable = track.conditionVariable;
            // Closes the condition variable under its own lock before the track arrays are
            // rebuilt.
            synchronized (conditionVariable) {
                conditionVariable.isOpen = false;
            }
            TrackGroup[] trackArr = new TrackGroup[trackOutputsSize];
            track.bufferedTrackFlags = new boolean[trackOutputsSize];
            track.trackSelected = new boolean[trackOutputsSize];
            track.lastSeekEndUs = track.seekMap.getDurationUs();
            for (int i2 = 0; i2 < trackOutputsSize; i2++) {
                Chunk chunk = track.trackOutputs.valueAt(i2).getFormat();
                trackArr[i2] = new TrackGroup(chunk);
                String str = chunk.mimeType;
                boolean isAudioOrVideo = Preconditions.isVideo(str) || Preconditions.isAudio(str);
                track.bufferedTrackFlags[i2] = isAudioOrVideo;
                // Set to true if at least one output is audio or video, and never cleared by this
                // loop.
                track.minOverEnabledTracks = isAudioOrVideo | track.minOverEnabledTracks;
            }
            track.trackGroups = new TrackGroupsHolder(trackArr);
            // Once isLive is true, the guard above makes any later run of this runnable do
            // nothing.
            track.isLive = true;
            track.allocator.onTimelineChanged(new SinglePeriodTimeline(track.lastSeekEndUs, track.seekMap.isSeekable()), null);
            track.callback.onPrepared(track);
        }
    }
}
