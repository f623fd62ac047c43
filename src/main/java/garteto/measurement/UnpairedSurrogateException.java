/*
 * IllegalArgumentException whose message reports an unpaired surrogate along with the two given
 * ints, built through StringUtils.format.
 */
package garteto.measurement;

import garteto.util.StringUtils;

public final class UnpairedSurrogateException extends IllegalArgumentException {
    public UnpairedSurrogateException(int i, int i2) {
        super(StringUtils.format(54, "Unpaired surrogate at index ", i, "", i2));
    }
}
