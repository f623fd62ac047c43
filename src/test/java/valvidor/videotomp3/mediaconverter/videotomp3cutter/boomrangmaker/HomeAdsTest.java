package valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import garteto.ads2.ActivityHolder;
import garteto.ads2.AdManager;
import garteto.ads2.InterstitialAdLoader;
import garteto.audioload.BannerListenerImpl;
import garteto.audioload.InterstitialListener;
import garteto.state.AdStateHolder;
import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.activity.MainActivity;
import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.activity.SplashScreen;

/**
 * S4: from the launcher, the splash starts the house-ad SDK and the Mobile Ads SDK, then the home
 * screen runs its banner, interstitial and native ad paths. With no ad server every load comes
 * back empty or failed, and the home screen goes on working.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = FreshProcessApp.class)
public class HomeAdsTest {

    static Intent handOverFromSplash() throws InterruptedException {
        // a fresh process: no house-ad SDK state from an earlier test
        ActivityHolder.instance = null;
        AdManager.instance = null;
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, launcher).setup().get();
        long end = System.currentTimeMillis() + 20000;
        Intent next;
        while ((next = shadowOf(splash).getNextStartedActivity()) == null) {
            assertTrue("splash did not hand over", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(20);
        }
        // the house-ad SDK was set up on the splash
        assertTrue(ActivityHolder.getInstance().activity == splash);
        assertNotNull(ActivityHolder.getInstance().rootView);
        assertNotNull(AdManager.getInstance().container);
        return next;
    }

    @Test
    public void homeRunsItsAdPathsOfflineAndGoesOn() throws Exception {
        Intent toHome = handOverFromSplash();
        assertEquals(MainActivity.class.getName(), toHome.getComponent().getClassName());
        MainActivity home = Robolectric.buildActivity(MainActivity.class, toHome).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        // banner: the shared container is attached, hidden while no banner is enabled
        FrameLayout bannerFrame = home.findViewById(R.id.adFrameLayout);
        assertEquals(1, bannerFrame.getChildCount());
        assertEquals(0, ((ViewGroup) bannerFrame.getChildAt(0)).getChildCount());
        assertTrue(AdStateHolder.bannerCallback instanceof BannerListenerImpl);

        // native ad: the load failed (no ad module, no server), so no ad is shown or kept
        assertNull(home.adContainer);
        LinearLayout nativeSlot = home.findViewById(R.id.linAds);
        assertEquals(0, nativeSlot.getChildCount());
        assertFalse(home.isExit);

        // interstitial: the "Ads" button asks for one; none has loaded, so nothing opens
        home.findViewById(R.id.linear_ads).performClick();
        // every tap first asks for storage access; the request shows as a started activity
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(home).getNextStartedActivity().getAction());
        home.onRequestPermissionsResult(786, new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE},
                new int[]{android.content.pm.PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(InterstitialAdLoader.getInstance().loaded);
        assertTrue(AdStateHolder.interstitialListener instanceof InterstitialListener);
        assertNull(shadowOf(home).getNextStartedActivity());
        assertEquals(View.GONE, home.findViewById(R.id.exitConst).getVisibility());
    }
}
