package garteto.ads;

/**
 * Completes the holder with its web view once the page has loaded, or fails it when the load
 * failed.
 */
public final class ManagerStateListener implements StateListener2 {
    public final ResultHolder2 holder;

    public ManagerStateListener(ResultHolder2 holder) {
        this.holder = holder;
    }

    @Override
    public final void onStateChanged(boolean loaded) {
        if (loaded) {
            this.holder.setValue(this.holder.value);
        } else {
            this.holder.setException(new Exception("Ad Web View failed to load."));
        }
    }
}
