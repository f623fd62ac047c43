package garteto.ads2;

import android.view.View;

/**
 * Shows or hides the shared banner container after a banner load.
 */
public class AdsLayoutUpdater implements Runnable {
    public final AdManager manager;

    public AdsLayoutUpdater(AdManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        if (manager.container != null) {
            manager.container.setVisibility(manager.visible ? View.VISIBLE : View.GONE);
        }
    }
}
