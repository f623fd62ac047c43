package garteto.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Bundle;
import android.os.Parcel;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The ad request info parcel (AdInfoParcel, read back by its creator) crosses the binder to the ad
 * service: every field comes back under its id, the parcel's next value is still where it was, and
 * reading leaves the parcel as it was, so a second read gives the same fields.
 */
@RunWith(RobolectricTestRunner.class)
public class AdInfoParcelTest {

    @Test
    public void fieldsSurviveTheRoundTripAndReadingChangesNothing() {
        Bundle extras = new Bundle();
        extras.putString("k", "v");
        AdInfoParcel sent = new AdInfoParcel(extras, new ExtraInfo("afma-sdk-a-v1.2.1", 1, 2, false, true), null,
                "unit-id", Arrays.asList("asset1", "asset2"), null, "hash", "signature", null, "label");
        Parcel parcel = Parcel.obtain();
        sent.writeToParcel(parcel, 0);
        parcel.writeInt(42);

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
        parcel.recycle();
    }
}
