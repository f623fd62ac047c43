package garteto.ads;

public final class VisibilityChangeRunnable implements Runnable {
    public final PlayerListener owner;
    public final boolean visible;

    public VisibilityChangeRunnable(PlayerListener playerListener, boolean z) {
        this.owner = playerListener;
        this.visible = z;
    }

    @Override
    public final void run() {
        PlayerListener.dispatchEvent(this.owner, "windowVisibilityChanged", new String[]{"isVisible", String.valueOf(this.visible)});
    }
}
