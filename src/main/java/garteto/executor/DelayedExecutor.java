package garteto.executor;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * Posts tasks to the main thread after a delay, tagged with an id so that all tasks of one id
 * can be removed.
 */
public class DelayedExecutor {
    public static final Handler handler = new Handler(Looper.getMainLooper());

    public static void runDelayed(String id, Runnable task, long delayMs) {
        handler.postAtTime(task, id, SystemClock.uptimeMillis() + delayMs);
    }

    public static void cancelAll(String id) {
        handler.removeCallbacksAndMessages(id);
    }
}
