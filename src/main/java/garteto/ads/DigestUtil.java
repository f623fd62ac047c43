package garteto.ads;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

/** Digest of a request body too long to log whole; null when MD5 is not available. */
public final class DigestUtil {
    public static String digest(String body) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.update(body.getBytes(StandardCharsets.UTF_8));
            return String.format(Locale.US, "%032X", new BigInteger(1, md5.digest()));
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }
}
