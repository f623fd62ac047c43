package garteto.ads;

import java.util.Map;

/**
 * Forwards a "pubVideoCmd" command to the controller's view when run.
 */
public final class PubVideoCommandRunnable implements Runnable {
    public final VideoController bridge;
    public final Map params;

    public PubVideoCommandRunnable(VideoController videoController, Map map) {
        this.bridge = videoController;
        this.params = map;
    }

    @Override
    public final void run() {
        // The view is read at run time, not when this runnable is built.
        VideoController videoController = this.bridge;
        videoController.view.sendCommand("pubVideoCmd", this.params);
    }
}
