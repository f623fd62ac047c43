package garteto.ads;

import android.content.Context;
import android.os.Bundle;

/**
 * What one ad component is built for: the context, the request configuration, the request's
 * extras, a tag (when set, the component takes the graph's context) and the tracking info.
 */
public final class ServiceConfig {
    public final Context context;
    public final ServiceConfig2 dependency;
    public final Bundle extras;
    public final String tag;
    public final TrackingInfo trackingInfo;

    public ServiceConfig(Builder builder) {
        this.context = builder.context;
        this.dependency = builder.dependency;
        this.extras = builder.extras;
        this.tag = builder.tag;
        this.trackingInfo = builder.trackingInfo;
    }

    public static final class Builder {
        public Context context;
        public ServiceConfig2 dependency;
        public Bundle extras;
        public String tag;
        public TrackingInfo trackingInfo;

        public final ServiceConfig build() {
            return new ServiceConfig(this);
        }
    }
}
