package garteto.ads;

/**
 * Implementations receive start and stop notifications through these two methods.
 */
public interface LifecycleListener2 {
    void onStart();

    void onStop();
}
