package garteto.ads;

/** Sends one encoded ping URL through the request's callback (AsyncRequestBase.dispatch). */
public final class PingRunnable implements Runnable {
    public final AsyncRequestBase request;
    public final String url;

    public PingRunnable(AsyncRequestBase request, String url) {
        this.request = request;
        this.url = url;
    }

    @Override
    public final void run() {
        this.request.callback.ping(this.url);
    }
}
