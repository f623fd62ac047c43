// Stand-in for the ads SDK's exception reporter, which posts the SDK's own caught exceptions (with
// a sampling rate) to the ad server for its maker's diagnostics. There is no ad server here, so a
// report is dropped.
package garteto.ads;

import android.content.Context;

public final class AdsExceptionReporter {
    public static AdsExceptionReporter create(Context context, ExtraInfo versionInfo) {
        return new AdsExceptionReporter();
    }

    public void report(Throwable t, String tag) {
    }

    public void report(Throwable t, String tag, float samplingRate) {
    }

    public void warn(Throwable t, String tag) {
    }
}
