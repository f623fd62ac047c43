package garteto.ads;

/**
 * Starts a thread when called back.
 */
public final class ThreadLauncher implements StringCallback2 {

    @Override
    public final void onResult(String result) {
        new BackgroundPayloadThread(result).start();
    }
}
