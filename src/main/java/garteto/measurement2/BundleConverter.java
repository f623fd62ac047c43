package garteto.measurement2;

/**
 * The engine's utility component. Only the static comparison its records use is here so far.
 */
public final class BundleConverter {

    /** Two values are equal when both are null or they are equal strings. */
    public static boolean isEqual(String a, String b) {
        if (a == null && b == null) {
            return true;
        }
        if (a == null) {
            return false;
        }
        return a.equals(b);
    }
}
