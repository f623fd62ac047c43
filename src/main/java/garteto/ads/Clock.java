package garteto.ads;

import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

/**
 * The ads client's utilities (ServiceLocator.clock): the hashed device id, dp to pixels, and the
 * public ad classes whose loadAd frame names the calling class of a request.
 */
public final class Clock {
    public static final String LOADER_A = "com.google.android.gms.ads.AdLoader";
    public static final String LOADER_B = "com.google.android.gms.ads.AdView";
    public static final String LOADER_C = "com.google.android.gms.ads.InterstitialAd";
    public static final String LOADER_D = "com.google.android.gms.ads.doubleclick.PublisherAdView";
    public static final String LOADER_E = "com.google.android.gms.ads.doubleclick.PublisherInterstitialAd";
    public static final String LOADER_F = "com.google.android.gms.ads.search.SearchAdView";

    // MD5 of the device's android_id ("emulator" when it has none), 32 upper-case hex digits.
    public static String getDeviceId(Context context) {
        ContentResolver contentResolver = context.getContentResolver();
        String id = contentResolver == null ? null : Settings.Secure.getString(contentResolver, "android_id");
        if (id == null) {
            id = "emulator";
        }
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.update(id.getBytes());
            return String.format(Locale.US, "%032X", new BigInteger(1, md5.digest()));
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }

    public static int toPixels(DisplayMetrics metrics, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics);
    }
}
