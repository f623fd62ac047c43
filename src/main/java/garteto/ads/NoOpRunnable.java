package garteto.ads;

/**
 * An action that does nothing, shared as a single instance.
 */
public final class NoOpRunnable implements Action {
    public static final Action INSTANCE = new NoOpRunnable();

    @Override
    public final void run() {
    }
}
