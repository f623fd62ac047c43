package garteto.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.os.Bundle;

import java.io.IOException;
import java.util.Arrays;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import garteto.util.Preconditions;

/**
 * RTB signals of a request: the adapters that answered (a failed one counts as null) go as one JSON
 * array under "rtb", none at all puts nothing; an ad unit id matching an app-settings pattern is
 * looked up under the pattern's effective id; the advertising-id signal fails, rather than never
 * answering, where Play services is missing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RtbSignalsTest {

    @Test
    public void answeredAdaptersGoUnderRtbAndNoneGivesNothing() throws Exception {
        JSONObject answered = new JSONObject().put("name", "a").put("signals", "s1");
        SignalListCombiner combiner = new SignalListCombiner(Arrays.asList(
                Preconditions.immediateFuture(answered), Preconditions.immediateFuture(null)));
        Bundle bundle = new Bundle();
        ((BundleRtbWriter) combiner.call()).accept(bundle);
        JSONArray rtb = new JSONArray(bundle.getString("rtb"));
        assertEquals(1, rtb.length());
        assertEquals("s1", rtb.getJSONObject(0).getString("signals"));

        assertNull(new SignalListCombiner(Arrays.asList(Preconditions.immediateFuture(null))).call());
    }

    @Test
    public void adUnitPatternGivesEffectiveId() throws Exception {
        JSONObject patterns = new JSONObject().put("banner", new JSONArray().put(new JSONObject()
                .put("including", new JSONArray().put("ca-app-pub-1/.*"))
                .put("excluding", new JSONArray().put(".*/skip"))
                .put("effective_ad_unit_id", "ca-app-pub-1/all")));
        assertEquals("ca-app-pub-1/all", Preconditions.buildKey(patterns, "ca-app-pub-1/home", "banner"));
        assertEquals("ca-app-pub-1/skip", Preconditions.buildKey(patterns, "ca-app-pub-1/skip", "banner"));
        assertEquals("ca-app-pub-1/home", Preconditions.buildKey(patterns, "ca-app-pub-1/home", "interstitial"));
        assertEquals("ca-app-pub-1/home", Preconditions.buildKey(null, "ca-app-pub-1/home", "banner"));
    }

    @Test
    public void adInfoWithoutPlayServicesFails() throws Exception {
        try {
            new AppInfoProvider().getAdInfo(RuntimeEnvironment.getApplication(), 0).get(5, TimeUnit.SECONDS);
            fail();
        } catch (ExecutionException e) {
            assertTrue(e.getCause() instanceof IOException);
        }
    }
}
