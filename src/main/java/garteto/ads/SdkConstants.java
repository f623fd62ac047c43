package garteto.ads;

import android.content.Context;

/**
 * The SDK constants kept for the JS engine, read through its "google.afma.sdkConstants.getSdkConstants" call.
 */
public final class SdkConstants {
    public final Context context;
    public final AsyncTransformFuture parser;

    public SdkConstants(Context context, AsyncTransformFuture parser) {
        this.context = context;
        this.parser = parser;
    }
}
