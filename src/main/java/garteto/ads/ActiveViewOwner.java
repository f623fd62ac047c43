package garteto.ads;

import java.util.concurrent.Executor;

import org.json.JSONException;
import org.json.JSONObject;

import garteto.util.Clock;
import garteto.util.Preconditions;

/**
 * The active-view tracker of one ad web view: each visibility change is stored with the clock's
 * time and, while tracking is on (start() until stop()), rendered through the renderer and sent to
 * the web view as AFMA_updateActiveView on the executor.
 */
public final class ActiveViewOwner implements OnResultCallback {
    public AdWebView webView;
    public final Executor executor;
    public final Cache renderer;
    public final Clock clock;
    public boolean tracking = false;
    public final ActiveViewState state = new ActiveViewState();

    public ActiveViewOwner(Executor executor, Cache renderer, Clock clock) {
        this.executor = executor;
        this.renderer = renderer;
        this.clock = clock;
    }

    @Override
    public final void onDefault(ViewLayoutInfo viewLayoutInfo) {
        this.state.visible = viewLayoutInfo.isAnimated;
        this.state.timestamp = this.clock.elapsedRealtime();
        this.state.appState = viewLayoutInfo;
        if (this.tracking) {
            update();
        }
    }

    public final void update() {
        try {
            JSONObject json = this.renderer.render(this.state);
            if (this.webView != null) {
                this.executor.execute(new ActiveViewUpdater(this, json));
            }
        } catch (JSONException e) {
            Preconditions.logError("Failed to call video active view js", e);
        }
    }
}
