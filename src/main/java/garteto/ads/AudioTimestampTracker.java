/*
 * Reads playback timestamps from an AudioTrack and widens its 32-bit frame counter to a 64-bit
 * position by counting wraparounds. configure resets the counters for each new track;
 * supportsTimestamps refreshes them on each successful poll, and the getters return the last
 * polled values.
 */
package garteto.ads;

import android.annotation.TargetApi;
import android.media.AudioTimestamp;
import android.media.AudioTrack;

@TargetApi(19)
public final class AudioTimestampTracker
  extends AudioTimestampPoller
{
  public final AudioTimestamp timestamp = new AudioTimestamp();
  public long lastFramePosition;
  public long fullFramePosition;
  public long wrapCount2;
  
  public AudioTimestampTracker()
  {
    super(null);
  }
  
  @Override
  public final void configure(AudioTrack paramAudioTrack, boolean paramBoolean)
  {
    super.configure(paramAudioTrack, paramBoolean);
    // All counters restart so that wraps from a previous track do not carry over.
    wrapCount2 = 0L;
    lastFramePosition = 0L;
    fullFramePosition = 0L;
  }
  
  @Override
  public final boolean supportsTimestamps()
  {
    boolean bool = audioTrack.getTimestamp(timestamp);
    if (bool)
    {
      long l = timestamp.framePosition;
      // The frame position is a 32-bit counter; count each time it wraps around
      if (lastFramePosition > l) {
        wrapCount2 += 1L;
      }
      lastFramePosition = l;
      fullFramePosition = (l + (wrapCount2 << 32));
    }
    return bool;
  }
  
  @Override
  public final long getTimestampPositionUs()
  {
    return fullFramePosition;
  }
  
  @Override
  public final long getCurrentPositionUs()
  {
    return timestamp.nanoTime;
  }
}
