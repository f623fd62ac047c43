package garteto.internal;

/**
 * The app's volume and mute setting for ad audio (MobileAds setAppVolume / setAppMuted).
 */
public class VolumeSettings {
    public float volume = 1.0f;
    public boolean muted;

    public synchronized float getVolume() {
        return volume;
    }

    public synchronized boolean isMuted() {
        return muted;
    }
}
