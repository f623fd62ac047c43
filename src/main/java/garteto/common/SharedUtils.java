package garteto.common;

/**
 * Small helpers of the measurement script code.
 */
public final class SharedUtils {

    /** A compare function's number as an integer (sign kept, fraction dropped); NaN gives 0. */
    public static double toCompareResult(double d) {
        if (Double.isNaN(d)) {
            return 0.0d;
        }
        if (Double.isInfinite(d) || d == 0.0d) {
            return d;
        }
        return (d > 0.0d ? 1.0d : -1.0d) * Math.floor(Math.abs(d));
    }
}
