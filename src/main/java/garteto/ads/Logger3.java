package garteto.ads;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import java.util.Random;

/**
 * Reports an exception the SDK caught as a ping to EventSender.pingUrl (on this machine), for a
 * sampled share of calls (rate 1 reports every one).
 */
public final class Logger3 {
    public static final Random random = new Random();
    public final Context context;
    public final ExtraInfo appConfig;

    public Logger3(Context context, ExtraInfo appConfig) {
        this.context = context;
        this.appConfig = appConfig;
    }

    public static Logger3 create(Context context, ExtraInfo appConfig) {
        return new Logger3(context, appConfig);
    }

    public final void report(Throwable t, String tag) {
        report(t, tag, 1.0f);
    }

    public final void warn(Throwable t, String tag) {
        report(t, tag, 1.0f);
    }

    public final void report(Throwable t, String tag, float rate) {
        if (random.nextFloat() >= rate) {
            return;
        }
        Uri.Builder builder = Uri.parse(EventSender.pingUrl).buildUpon()
                .appendQueryParameter("id", "gmob-apps")
                .appendQueryParameter("os", Build.VERSION.RELEASE)
                .appendQueryParameter("api", String.valueOf(Build.VERSION.SDK_INT))
                .appendQueryParameter("appid", this.context == null ? "" : this.context.getPackageName())
                .appendQueryParameter("version", this.appConfig == null ? "" : this.appConfig.versionString)
                .appendQueryParameter("exceptiontype", t.getClass().getName())
                .appendQueryParameter("exceptionkey", tag)
                .appendQueryParameter("stacktrace", Log.getStackTraceString(t))
                .appendQueryParameter("sampling_rate", String.valueOf(rate));
        new EventSendListener().ping(builder.build().toString());
    }
}
