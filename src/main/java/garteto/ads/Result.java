package garteto.ads;

import java.util.concurrent.Executor;

/**
 * A banner presenter whose rendering the publisher may hold: before rendering it asks the
 * IShouldDelayBannerRenderingListener, handing it the render runnable.
 */
public final class Result extends AdPresenterBase {
    public final ShouldDelayBannerListener remoteService;
    public final Runnable renderRunnable;
    public final Executor executor;

    public Result(AdContext context, ShouldDelayBannerListener remoteService, Runnable renderRunnable, Executor executor) {
        super(context);
        this.remoteService = remoteService;
        this.renderRunnable = renderRunnable;
        this.executor = executor;
    }

    public final void render() {
        this.executor.execute(new GuardedRunnable(this, this.renderRunnable));
    }
}
