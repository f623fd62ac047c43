/*
 * Runnable that sends the event name "surfaceDestroyed" to the PlayerListener given at
 * construction each time it runs.
 */
package garteto.ads;

public final class SurfaceDestroyedTask implements Runnable {
    public final PlayerListener renderer;

    public SurfaceDestroyedTask(PlayerListener playerWorker) {
        this.renderer = playerWorker;
    }

    @Override
    public final void run() {
        this.renderer.dispatch("surfaceDestroyed");
    }
}
