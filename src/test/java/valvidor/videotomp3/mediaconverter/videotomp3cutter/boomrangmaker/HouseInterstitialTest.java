package valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import com.sdk.gameadzone.GameADzoneActivity;

import garteto.ads2.ActivityHolder;
import garteto.ads2.InterstitialAdBridge;
import garteto.ads2.InterstitialAdLoader;
import garteto.audioload.AdHelper;

/**
 * S4 house interstitial: the request goes to the house-ad page (here an address on this machine
 * where nothing answers); only when the page reports a fill through its "Interstitial" bridge does
 * AdHelper open it full screen, and closing it asks at once for the next one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = FreshProcessApp.class)
public class HouseInterstitialTest {

    /** The house-ad singletons outlive a test class in one run: leave them as a new process has them. */
    @After
    public void forgetHouseAds() {
        ActivityHolder.instance = null;
        InterstitialAdLoader.instance = null;
    }

    @Test
    public void interstitialShowsOnlyAfterThePageReportsAFillAndIsRequestedAgainOnClose() {
        ActivityHolder.instance = null;
        InterstitialAdLoader.instance = null;
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityHolder.getInstance().activity = host;
        InterstitialAdLoader loader = InterstitialAdLoader.getInstance();
        loader.requestUrl = "http://127.0.0.1:9/interstitial";

        loader.loadInterstitial();
        shadowOf(Looper.getMainLooper()).idle();
        WebView first = loader.webView;
        assertEquals("http://127.0.0.1:9/interstitial", shadowOf(first).getLastLoadedUrl());
        assertEquals("1", shadowOf(first).getLastAdditionalHttpHeaders().get("GameADzoneadRequest"));

        // no fill reported yet: asking for an interstitial opens nothing
        AdHelper.showInterstitial();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(loader.loaded);
        assertNull(shadowOf(host).getNextStartedActivity());

        // the page reports a fill through its JavaScript bridge
        new InterstitialAdBridge().onInterstitialAdLoaded();
        AdHelper.showInterstitial();
        shadowOf(Looper.getMainLooper()).idle();
        Intent shown = shadowOf(host).getNextStartedActivity();
        assertNotNull(shown);
        assertEquals(GameADzoneActivity.class.getName(), shown.getComponent().getClassName());
        assertEquals(2, ActivityHolder.getInstance().adType);

        ActivityController<GameADzoneActivity> screen = Robolectric.buildActivity(GameADzoneActivity.class, shown).setup();
        assertNotNull("the interstitial page is on screen", first.getParent());

        screen.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, ActivityHolder.getInstance().adType);
        WebView next = loader.webView;
        assertNotSame(first, next);
        assertEquals("http://127.0.0.1:9/interstitial", shadowOf(next).getLastLoadedUrl());
        assertEquals("2", shadowOf(next).getLastAdditionalHttpHeaders().get("GameADzoneadRequest"));
    }
}
