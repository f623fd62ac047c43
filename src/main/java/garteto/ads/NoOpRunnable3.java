package garteto.ads;

/**
 * Action that does nothing.
 */
public final class NoOpRunnable3 implements Action {
    @Override
    public final void run() {
    }
}
