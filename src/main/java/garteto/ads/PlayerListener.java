package garteto.ads;

import java.util.HashMap;

/**
 * The ad's video underlay: turns the player view's events into "onVideoEvent" calls on the ad's
 * web view, and sends the playback time there every 250 ms while playing.
 */
public class PlayerListener implements VideoListener {
    public final AdWebView adView;
    public final VideoTextureView player;
    public final PeriodicTicker ticker = new PeriodicTicker(this);
    public long lastPosition;

    public PlayerListener(AdWebView adView, VideoTextureView player) {
        this.adView = adView;
        this.player = player;
        player.setListener(this);
    }

    /** Sends the event with its params given as name, value pairs. */
    public final void dispatch(String event, String... params) {
        HashMap<String, String> map = new HashMap<>();
        map.put("event", event);
        for (int i = 0; i + 1 < params.length; i += 2) {
            map.put(params[i], params[i + 1]);
        }
        this.adView.executeJsFunction("onVideoEvent", map);
    }

    public final void resume() {
        dispatch("playing");
        this.ticker.resume();
    }

    // Drops this underlay's listener from the player.
    public final void release() {
        this.player.setListener(null);
    }

    public final void stopUpdates() {
        this.ticker.pause();
    }

    /** Frames need no event on the web view: the time updates come from the ticker. */
    @Override
    public final void onFrame() {
    }

    /** A new video size needs no event on the web view either. */
    public final void onEvent(int width, int height) {
    }

    /** Time updates run only while the view's window is visible. */
    @Override
    public final void onWindowVisibilityChanged(int visibility) {
        if (visibility == 0) {
            this.ticker.resume();
        } else {
            this.ticker.pause();
        }
    }

    /** Re-applies the view's current window visibility to the time updates. */
    public final void onVisibilityChanged() {
        onWindowVisibilityChanged(this.player.getWindowVisibility());
    }

    public final void onError(String what, String extra) {
        dispatch("error", "what", what, "extra", extra);
    }

    /** A tick sends the position only when it moved. */
    public final void onTick() {
        long position = this.player.getCurrentPosition();
        if (position > 0 && position != this.lastPosition) {
            dispatch("timeupdate", "time", String.valueOf(position / 1000.0f));
            this.lastPosition = position;
        }
    }
}
