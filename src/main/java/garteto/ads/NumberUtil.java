package garteto.ads;

/** Integer helpers of the ads SDK's ExoPlayer copy. */
public final class NumberUtil {
    /** numerator / denominator rounded up, for positive values. */
    public static int ceilDivide(int numerator, int denominator) {
        return (numerator + denominator - 1) / denominator;
    }
}
