package garteto.util;

import android.os.Bundle;

/** Small helpers of the ads code that Preconditions does not hold. */
public final class AdUtils {
    /** Puts the int under the key only when the condition holds. */
    public static void putIntIf(Bundle bundle, String key, int value, boolean condition) {
        if (condition) {
            bundle.putInt(key, value);
        }
    }
}
