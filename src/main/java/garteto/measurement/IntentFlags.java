package garteto.measurement;

import android.app.PendingIntent;
import android.os.Build;

/**
 * Flags for the measurement PendingIntents: immutable where the platform has the flag (API 23+).
 */
public final class IntentFlags {
    public static final int PENDING_INTENT_FLAGS = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0;
}
