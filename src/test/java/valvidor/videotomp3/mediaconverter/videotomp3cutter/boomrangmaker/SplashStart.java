package valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;

import org.robolectric.RuntimeEnvironment;

/**
 * Starting the app the way the launcher does, and waiting for the splash's update check.
 */
public final class SplashStart {
    public static final String MAIN = "valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.activity.MainActivity";

    public static Intent launcherIntent() {
        Context context = RuntimeEnvironment.getApplication();
        return context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    }

    /**
     * Runs the main looper until the update check has posted the hand-over to MainActivity, 8 s
     * after a moment after since (looper time), and returns the time it is due.
     */
    public static long waitForHandOverPosted(long since) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (shadowOf(Looper.getMainLooper()).getLastScheduledTaskTime().toMillis() < since + 8000) {
            assertTrue("update check did not finish", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return shadowOf(Looper.getMainLooper()).getLastScheduledTaskTime().toMillis();
    }
}
