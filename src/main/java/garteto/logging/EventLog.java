package garteto.logging;

import android.util.Log;

/**
 * The Firebase SDKs' logger: a level is logged when it is INFO or above, or when the
 * "FirebaseCrashlytics" tag is set loggable at that level.
 */
public class EventLog {
    public static final EventLog instance = new EventLog("FirebaseCrashlytics");

    public final String tag;

    public EventLog(String tag) {
        this.tag = tag;
    }

    public boolean canLog(int level) {
        return Log.INFO <= level || Log.isLoggable(tag, level);
    }
}
