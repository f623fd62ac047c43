package garteto.ads;

import android.os.Handler;
import android.os.Looper;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The ads' main-thread handler and the cache key of a URL.
 */
public final class Threads {
    public static final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * The MD5 of the text as 32 hex digits, or null where MD5 is not available.
     */
    public static String cacheKeyFor(String text) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] digest = md5.digest(text.getBytes());
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }
}
