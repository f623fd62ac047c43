package garteto.ads;

/** Does nothing; its instances only mark states of a running task. */
public final class SentinelRunnable implements Runnable {
    public SentinelRunnable(ConstructorMarker marker) {
    }

    @Override
    public void run() {
    }
}
