/*
 * Runs two binder-facing checks. The first writes an AdInfoParcel, appends a sentinel int and
 * reads it back twice from position 0 through CREATOR, comparing each field. The second wraps a
 * stub native ad's binder in UnifiedNativeAdProxy and checks that the text getters and
 * setVideoListener reach the stub through the proxy.
 */
package garteto.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.os.Bundle;
import android.os.Parcel;

import java.util.Arrays;
import java.util.List;

import garteto.wrapper.ObjectWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The ad request info parcel (AdInfoParcel, read back by its creator) crosses the binder to the ad
 * service: every field comes back under its id, the parcel's next value is still where it was, and
 * reading leaves the parcel as it was, so a second read gives the same fields. A native ad's text
 * fields and the listener handed to it cross the binder as the ones asked for.
 */
@RunWith(RobolectricTestRunner.class)
public class AdInfoParcelTest {

    @Test
    public void fieldsSurviveTheRoundTripAndReadingChangesNothing() {
        Bundle extras = new Bundle();
        extras.putString("k", "v");
        // The nulls are absent optional fields; the checks below expect appInfo and videoState to
        // come back as null.
        AdInfoParcel sent = new AdInfoParcel(extras, new ExtraInfo("afma-sdk-a-v1.2.1", 1, 2, false, true), null,
                "unit-id", Arrays.asList("asset1", "asset2"), null, "hash", "signature", null, "label");
        Parcel parcel = Parcel.obtain();
        sent.writeToParcel(parcel, 0);
        // Sentinel after the parcel; reading 42 right after createFromParcel shows the read
        // stopped exactly at the end of the written fields, neither short nor past them.
        parcel.writeInt(42);

        // Two passes from position 0: the second gives the same fields only if the first read left
        // the parcel's data unchanged.
        for (int read = 0; read < 2; read++) {
            parcel.setDataPosition(0);
            AdInfoParcel got = AdInfoParcel.CREATOR.createFromParcel(parcel);
            assertEquals(42, parcel.readInt());
            assertEquals("v", got.extras.getString("k"));
            assertEquals("afma-sdk-a-v1.2.1", got.request.versionString);
            assertEquals(2, got.request.minor);
            assertEquals(true, got.request.isDefault);
            assertNull(got.appInfo);
            assertEquals("unit-id", got.adUnitId);
            assertEquals(Arrays.asList("asset1", "asset2"), got.assetNames);
            assertEquals("hash", got.hash);
            assertEquals("signature", got.signature);
            assertNull(got.videoState);
            assertEquals("label", got.label);
        }
        // recycle hands the parcel back to the pool, so it must not be used after this line.
        parcel.recycle();
    }

    @Test
    public void nativeAdTextsAndVideoListenerCrossTheBinder() throws Exception {
        // A one-slot array lets the anonymous stub record the listener, since inner classes can
        // capture only effectively final locals.
        IMuteThisAdListener[] received = new IMuteThisAdListener[1];
        // Only the seven text getters and setVideoListener matter here; the other methods return
        // fixed values or null and are not called.
        UnifiedNativeAdStub ad = new UnifiedNativeAdStub() {
            public String getHeadline() { return "headline"; }
            public String getBody() { return "body"; }
            public String getCallToAction() { return "call to action"; }
            public String getAdvertiser() { return "advertiser"; }
            public double getDuration() { return 4.5; }
            public RemoteVideoInfo getImage() { return null; }
            public VideoAdInterface getMediaContent() { return null; }
            public void destroy() {}
            public void recordImpression() {}
            public void setAdListener(UnconfirmedClickListener adCallback) {}
            public void pauseAd() {}
            public void resumeAd() {}
            public void setExtras(Bundle bundle) {}
            public boolean hasExtras(Bundle bundle) { return false; }
            public void setVideoListener(IMuteThisAdListener listener) { received[0] = listener; }
            public ObjectWrapper getIcon() { return null; }
            public IResponseInfo getMediaController() { return null; }
            public Bundle getExtras() { return null; }
            public VideoController getVideoController() { return null; }
            public NativeAdImagesInterface getAttributionInfo() { return null; }
            public boolean isVideoReady() { return false; }
            public boolean hasMediaContent() { return false; }
            public String getPrice() { return "price"; }
            public void setPublisherHandler(ResultCallback publisherHandler) {}
            public ObjectWrapper getStarRating() { return null; }
            public void reportImpressionExtras(Bundle bundle) {}
            public String getStore() { return "store"; }
            public List getImages() { return null; }
            public String getDescription() { return "description"; }
            public void setVideoOptions(RemoteAdsInfo remoteAdsInfo) {}
            public List getAdChoicesImages() { return null; }
        };
        // The listener is only compared by identity and never invoked, so its methods do nothing.
        MuteThisAdListenerStub listener = new MuteThisAdListenerStub() {
            public void notifyDone() {}
            public boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) { return false; }
        };
        // Calls go through the proxy over the stub's binder, as they would from the other side of
        // the binder, not straight to the stub.
        UnifiedNativeAd remote = new UnifiedNativeAdProxy(ad.asBinder());

        // Expected strings and getter results are compared as lists in the same order, so each
        // text must come back from its own getter.
        assertEquals(Arrays.asList("headline", "body", "call to action", "advertiser", "price", "store", "description"),
                Arrays.asList(remote.getHeadline(), remote.getBody(), remote.getCallToAction(), remote.getAdvertiser(),
                        remote.getPrice(), remote.getStore(), remote.getDescription()));
        remote.setVideoListener(listener);
        // Identity, not equality: the stub has to receive the very listener instance given to the
        // proxy.
        assertSame(listener, received[0]);
    }
}
