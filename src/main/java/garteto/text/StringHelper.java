/*
 * Forwards string-building calls to StringUtils without adding logic of its own: capacityFor and
 * estimateLength both return addLength, and concat, concatWithCapacity and format all call
 * StringUtils.format with the same arguments.
 */
package garteto.text;

import android.os.IInterface;
import android.os.Parcel;

import garteto.util.StringUtils;

/** String-building helpers (javac's concatenation code) and a binder-reply reader, as StringUtils has them. */
public final class StringHelper {
    public static int capacityFor(Object value, int extra) {
        return StringUtils.addLength(value, extra);
    }

    public static int estimateLength(Object value, int extra) {
        return StringUtils.addLength(value, extra);
    }

    public static StringBuilder builderFor(Object value, int extra) {
        // The computed length is only the starting capacity; the builder still grows if more is
        // appended.
        return new StringBuilder(StringUtils.addLength(value, extra));
    }

    public static String appendAll(StringBuilder builder, Object... parts) {
        return StringUtils.appendAll(builder, parts);
    }

    public static String concat(int capacity, Object... parts) {
        return StringUtils.format(capacity, parts);
    }

    public static String concatWithCapacity(int capacity, Object... parts) {
        return StringUtils.format(capacity, parts);
    }

    public static String format(int capacity, Object... parts) {
        return StringUtils.format(capacity, parts);
    }

    public static String buildFileName(String prefix, Object rest) {
        // Plain Java concatenation: a null prefix or rest appears as the text null.
        return prefix + rest;
    }

    /** Reads the ObjectWrapper binder from a transact reply, then recycles the reply. */
    public static <W extends IInterface> W asInterface(Parcel reply) {
        return StringUtils.readObjectWrapper(reply);
    }
}
