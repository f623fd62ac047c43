package garteto.ads;

import android.os.Build;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/** The ad video player's utilities: SDK level, sorted-array searches, timestamp scaling. */
public final class SearchUtils {
    public static final int sdkInt = Build.VERSION.SDK_INT;

    public static boolean areEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    public static byte[] toBytes(String value) {
        return value.getBytes(StandardCharsets.UTF_8);
    }

    /**
     * Index of the last element <= value (of equal ones, the last), or -1 when there is none
     * (0 when stayInBounds).
     */
    public static int binarySearchFloor(long[] array, long value, boolean stayInBounds) {
        int index = Arrays.binarySearch(array, value);
        if (index < 0) {
            index = -(index + 2);
        } else {
            while (index + 1 < array.length && array[index + 1] == value) {
                index++;
            }
        }
        return stayInBounds ? Math.max(0, index) : index;
    }

    /**
     * Index of the first element >= value (> value when not inclusive), or array.length when
     * there is none (the last index when stayInBounds).
     */
    public static int binarySearchCeiling(long[] array, long value, boolean inclusive, boolean stayInBounds) {
        int index = Arrays.binarySearch(array, value);
        if (index < 0) {
            index = ~index;
        } else if (inclusive) {
            while (index > 0 && array[index - 1] == value) {
                index--;
            }
        } else {
            while (index < array.length && array[index] == value) {
                index++;
            }
        }
        return stayInBounds ? Math.min(array.length - 1, index) : index;
    }

    /** timestamp * multiplier / divisor, without overflow where one divides the other. */
    public static long scale(long timestamp, long multiplier, long divisor) {
        if (divisor >= multiplier && divisor % multiplier == 0) {
            return timestamp / (divisor / multiplier);
        } else if (divisor < multiplier && multiplier % divisor == 0) {
            return timestamp * (multiplier / divisor);
        }
        return (long) (timestamp * ((double) multiplier / divisor));
    }

    /** The simple class names of the objects, joined with ", ". */
    public static String formatArray(Object[] objects) {
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < objects.length; i++) {
            names.append(objects[i].getClass().getSimpleName());
            if (i < objects.length - 1) {
                names.append(", ");
            }
        }
        return names.toString();
    }
}
