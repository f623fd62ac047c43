package garteto.ads;

/**
 * Listener state of the legacy rewarded video ad (ContextInitializer2); declares nothing else.
 */
public final class AdServiceState {
    public AdServiceState(Object listener) {
    }
}
