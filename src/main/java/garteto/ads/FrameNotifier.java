package garteto.ads;

/** Tells the video listener, on the main thread, that FrameThrottler let a frame through. */
public final class FrameNotifier implements Runnable {
    public final VideoListener listener;

    public FrameNotifier(VideoListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        this.listener.onFrame();
    }
}
