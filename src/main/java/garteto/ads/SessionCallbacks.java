package garteto.ads;

/**
 * Listener for session start, update, failure and end, plus focus and mute changes.
 */
public interface SessionCallbacks
{
    void onFocusChanged(final boolean focused);
    
    void onMuteChanged(final boolean muted);
    
    void onSessionEnded();
    
    void onSessionFailed(final StorageConfig config);
    
    void onSessionStarted(final StorageConfig config);
    
    void onSessionUpdated(final StorageConfig config);
}
