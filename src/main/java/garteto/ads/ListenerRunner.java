package garteto.ads;

public final class ListenerRunner implements Runnable {
    public final VideoAdapter owner;
    
    public ListenerRunner(VideoAdapter owner) {
        super();
        this.owner = owner;
    }
    
    @Override
    public final void run() {
        VisibilityListener listener = this.owner.visibilityListener;
        if (listener != null) {
            ((DefaultVisibilityListener) listener).onVisibilityChanged();
        }
    }
}
