package garteto.webview;

/**
 * Holds the app signal string and whether its features are enabled (read by AppSignalsCallable).
 */
public final class Gateway2 {
    public final Object lock = new Object();
    public String signal = "";
    public boolean enabled;

    public final boolean isEnabled() {
        synchronized (this.lock) {
            return this.enabled;
        }
    }
}
