package garteto.ads;

import java.util.Map;

/** Once the ad web view is loaded, sends it the named event with its parameters. */
public final class EventForwarder implements FutureCallback {
    public final String name;
    public final Map<String, ?> params;

    public EventForwarder(String name, Map<String, ?> params) {
        this.name = name;
        this.params = params;
    }

    @Override
    public final void onSuccess(Object obj) {
        ((AdWebView) obj).executeJsFunction(this.name, this.params);
    }

    @Override
    public final void onFailure(Throwable th) {
    }
}
