/*
 * Writes and reads a tagged parcel format. Every field starts with an int header whose low 16 bits
 * are the field id and whose high 16 bits are the payload size. When the high bits are all ones,
 * the size follows in a second int instead. Variable-length fields are written with a size
 * placeholder that is patched once the payload is done. Their readers seek to payload start plus
 * size after reading, so they end on the next header however much the payload reader used. An
 * object is framed by beginObjectHeader and finishObjectHeader on the write side, and by
 * validateObjectHeader and ensureAtEnd on the read side; each pair has to enclose all of that
 * object's fields. The class also holds null and thread checks, StrictMode wrappers, a stream copy
 * and small display helpers.
 */
package garteto.advertisingid;

import garteto.util.Preconditions;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;

import java.util.ArrayList;
import java.util.List;

public class ParcelHelper {

    /**
     * Writes {@code true} (as 1) to the parcel.
     */
    public static void writeTrue(Parcel parcel) {
        // This writes only a raw int with no field header, so it pairs with readBoolean(Parcel)
        // rather than with the header-based readers.
        parcel.writeInt(1);
    }

    /**
     * Reads a {@code boolean} value.
     */
    public static boolean readBoolean(Parcel parcel) {
        // Any nonzero int reads as true; for example 2 gives true and 0 gives false.
        return (parcel.readInt() != 0);
    }

    // ---- Play services' SafeParcelWriter / SafeParcelReader (the other ParcelHelper imports use these) ----

    /** Object header id of a safe parcel. */
    public static final int OBJECT_HEADER = 0x4F45;

    /** A safe parcel that does not read back as it was written. */
    public static class ParseException extends RuntimeException {
        public ParseException(String message, Parcel parcel) {
            // The read position and total size are added so the point of failure can be found in
            // the data.
            super(message + " Parcel: pos=" + parcel.dataPosition() + " size=" + parcel.dataSize());
        }
    }

    /** Writes a field header: id and size in one int, or id and 0xFFFF followed by the size. */
    public static void writeHeader(Parcel parcel, int id, int size) {
        // The size 0xFFFF itself takes the long form because in short form it would set every high
        // bit, and readSize would then take the next int as the size. The id is ORed in without
        // masking, so it has to fit in 16 bits. Example: id 3 with size 4 gives the single int
        // 0x00040003, while size 0x10000 gives 0xFFFF0003 followed by 0x10000.
        if (size >= 0xFFFF) {
            parcel.writeInt(0xFFFF0000 | id);
            parcel.writeInt(size);
        } else {
            parcel.writeInt((size << 16) | id);
        }
    }

    public static void writeSizeHeader(Parcel parcel, int id, int size) {
        writeHeader(parcel, id, size);
    }

    /**
     * The header always uses the long form with a 0 placeholder, because the size is not known
     * yet. The returned position is just past the placeholder, which is where finishVariableData
     * expects start to be.
     */
    private static int beginVariableData(Parcel parcel, int id) {
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    /**
     * The method seeks 4 bytes back from start to overwrite the placeholder with the byte count
     * written since start, then returns to the end. Example: with start 8 and end 28 it writes 20
     * at position 4 and the position goes back to 28.
     */
    private static void finishVariableData(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    /** Starts an object; returns the position finishObjectHeader needs. */
    public static int beginObjectHeader(Parcel parcel) {
        // An object frame is just a variable-length field whose id is OBJECT_HEADER.
        return beginVariableData(parcel, OBJECT_HEADER);
    }



    /**
     * This overload does the same as beginObjectHeader and is told apart from the three-int
     * writeHeader only by its parameters.
     */
    public static int writeHeader(Parcel parcel) {
        return beginObjectHeader(parcel);
    }

    /** Writes the object's size into the header begun at start. */
    public static void finishObjectHeader(Parcel parcel, int start) {
        finishVariableData(parcel, start);
    }

    /**
     * finishHeader, endHeader, endObjectHeader and endObject all back-patch the same way as
     * finishObjectHeader, so any of them can close any begin call.
     */
    public static void finishHeader(Parcel parcel, int start) {
        finishVariableData(parcel, start);
    }

    public static void endHeader(Parcel parcel, int start) {
        finishVariableData(parcel, start);
    }

    public static void endObjectHeader(Parcel parcel, int start) {
        finishVariableData(parcel, start);
    }

    public static void endObject(Parcel parcel, int start) {
        finishVariableData(parcel, start);
    }

    /**
     * Fixed-size writers state the byte size of their type in the header, and readInt and the
     * other fixed-size readers reject any other size through checkSize.
     */
    public static void writeInt(Parcel parcel, int id, int value) {
        writeHeader(parcel, id, 4);
        parcel.writeInt(value);
    }

    public static void writeLong(Parcel parcel, int id, long value) {
        writeHeader(parcel, id, 8);
        parcel.writeLong(value);
    }

    public static void writeBoolean(Parcel parcel, int id, boolean value) {
        writeHeader(parcel, id, 4);
        parcel.writeInt(value ? 1 : 0);
    }

    public static void writeFloat(Parcel parcel, int id, float value) {
        writeHeader(parcel, id, 4);
        parcel.writeFloat(value);
    }

    /**
     * A null value gives either a size-0 header, which readString maps back to null, or no field
     * at all, in which case the reader never sees the id. A non-null string, even an empty one,
     * has a nonzero size because Parcel.writeString writes a length int, so size 0 can only mean
     * null.
     */
    public static void writeString(Parcel parcel, int id, String value, boolean writeNull) {
        if (value == null) {
            if (writeNull) {
                writeHeader(parcel, id, 0);
            }
            return;
        }
        int start = beginVariableData(parcel, id);
        parcel.writeString(value);
        finishVariableData(parcel, start);
    }

    /**
     * Same null handling and placeholder framing as writeString, with Parcel.writeBundle as the
     * payload.
     */
    public static void writeBundle(Parcel parcel, int id, Bundle value, boolean writeNull) {
        if (value == null) {
            if (writeNull) {
                writeHeader(parcel, id, 0);
            }
            return;
        }
        int start = beginVariableData(parcel, id);
        parcel.writeBundle(value);
        finishVariableData(parcel, start);
    }

    public static void writeByteArray(Parcel parcel, int id, byte[] value, boolean writeNull) {
        if (value == null) {
            if (writeNull) {
                writeHeader(parcel, id, 0);
            }
            return;
        }
        int start = beginVariableData(parcel, id);
        parcel.writeByteArray(value);
        finishVariableData(parcel, start);
    }

    public static void writeBinder(Parcel parcel, int id, IBinder value, boolean writeNull) {
        if (value == null) {
            if (writeNull) {
                writeHeader(parcel, id, 0);
            }
            return;
        }
        int start = beginVariableData(parcel, id);
        parcel.writeStrongBinder(value);
        finishVariableData(parcel, start);
    }


    /**
     * A null interface is passed on as a null binder, so it follows writeBinder's null rules.
     */
    public static void writeInterface(Parcel parcel, int id, IInterface value, boolean writeNull) {
        writeBinder(parcel, id, value == null ? null : value.asBinder(), writeNull);
    }

    /**
     * flags go straight to the object's writeToParcel, and the patched size covers whatever that
     * call writes.
     */
    public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags, boolean writeNull) {
        if (value == null) {
            if (writeNull) {
                writeHeader(parcel, id, 0);
            }
            return;
        }
        int start = beginVariableData(parcel, id);
        value.writeToParcel(parcel, flags);
        finishVariableData(parcel, start);
    }

    public static void writeStringList(Parcel parcel, int id, List<String> value, boolean writeNull) {
        if (value == null) {
            if (writeNull) {
                writeHeader(parcel, id, 0);
            }
            return;
        }
        int start = beginVariableData(parcel, id);
        parcel.writeStringList(value);
        finishVariableData(parcel, start);
    }

    public static void writeStringArray(Parcel parcel, int id, String[] value, boolean writeNull) {
        if (value == null) {
            if (writeNull) {
                writeHeader(parcel, id, 0);
            }
            return;
        }
        int start = beginVariableData(parcel, id);
        parcel.writeStringArray(value);
        finishVariableData(parcel, start);
    }

    /** Each item is written with its size in place of Parcel's non-null flag, so createTypedArray reads it back. */
    public static <T extends Parcelable> void writeTypedArray(Parcel parcel, int id, T[] value, int flags, boolean writeNull) {
        if (value == null) {
            if (writeNull) {
                writeHeader(parcel, id, 0);
            }
            return;
        }
        int start = beginVariableData(parcel, id);
        // The item count comes first, as Parcel.createTypedArray expects.
        parcel.writeInt(value.length);
        for (T item : value) {
            if (item == null) {
                // A null item is written as the int 0, which the reader treats as a null entry.
                parcel.writeInt(0);
            } else {
                int sizePos = parcel.dataPosition();
                // The 1 is only a placeholder. It is replaced by the item's byte count, so an item
                // that writes 12 bytes leaves 12 at sizePos.
                parcel.writeInt(1);
                int itemStart = parcel.dataPosition();
                item.writeToParcel(parcel, flags);
                int itemEnd = parcel.dataPosition();
                parcel.setDataPosition(sizePos);
                parcel.writeInt(itemEnd - itemStart);
                parcel.setDataPosition(itemEnd);
            }
        }
        finishVariableData(parcel, start);
    }

    /** Reads the object header; returns the position where the object ends. */
    public static int validateObjectHeader(Parcel parcel) {
        // The size is read before the id is checked, so a wrong header still uses up one or two
        // ints before the throw.
        int header = parcel.readInt();
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        if ((header & 0xFFFF) != OBJECT_HEADER) {
            throw new ParseException("Expected object header. Got 0x" + Integer.toHexString(header), parcel);
        }
        // end is smaller than start when start plus size overflows. Example: a header 0xFFFF4F45
        // followed by size 40 at start 8 gives end 48, which has to be no larger than dataSize.
        int end = start + size;
        if (end < start || end > parcel.dataSize()) {
            throw new ParseException("Size read is invalid start=" + start + " end=" + end, parcel);
        }
        return end;
    }

    /**
     * This and the five methods below it all return validateObjectHeader(parcel) unchanged.
     */
    public static int readHeader(Parcel parcel) {
        return validateObjectHeader(parcel);
    }

    public static int validateHeader(Parcel parcel) {
        return validateObjectHeader(parcel);
    }

    public static int readObjectHeader(Parcel parcel) {
        return validateObjectHeader(parcel);
    }

    public static int readHeaderEnd(Parcel parcel) {
        return validateObjectHeader(parcel);
    }

    public static int readEnd(Parcel parcel) {
        return validateObjectHeader(parcel);
    }

    public static int readObjectEnd(Parcel parcel) {
        return validateObjectHeader(parcel);
    }

    /** Fails unless the whole object, and no more, was read. */
    public static void ensureAtEnd(Parcel parcel, int end) {
        // Equality is required, so stopping short fails just like reading past end; readers reach
        // end exactly by skipping fields they do not know.
        if (parcel.dataPosition() != end) {
            throw new ParseException("Overread allowed size end=" + end, parcel);
        }
    }

    /**
     * This overload is the same check as ensureAtEnd and is told apart from the one-argument
     * validateObjectHeader only by its parameters.
     */
    public static void validateObjectHeader(Parcel parcel, int end) {
        ensureAtEnd(parcel, end);
    }




    /** The size of the field whose header was read. */
    public static int readSize(Parcel parcel, int header) {
        // header is the int the caller already read. Example: 0x00040003 gives 4 from its high
        // bits, while 0xFFFF0003 makes this read the next int as the size. The mask removes the
        // sign bits that the arithmetic shift brings in.
        if ((header & 0xFFFF0000) != 0xFFFF0000) {
            return (header >> 16) & 0xFFFF;
        }
        return parcel.readInt();
    }


    /** Fails unless a fixed-size field has the size of its type. */
    public static void checkSize(Parcel parcel, int size, int required) {
        // The size is also shown in hex, so a header misread as a size is easier to spot.
        if (size != required) {
            throw new ParseException("Expected size " + required + " got " + size + " (0x" + Integer.toHexString(size) + ")", parcel);
        }
    }


    private static void readFixedSize(Parcel parcel, int header, int required) {
        checkSize(parcel, readSize(parcel, header), required);
    }

    /**
     * Both header forms work because readSize has already read the extra size int before the seek.
     */
    public static void skipUnknownField(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        parcel.setDataPosition(parcel.dataPosition() + size);
    }


    /**
     * The caller has already read the header; this checks that the size is 4 and then reads the
     * value.
     */
    public static int readInt(Parcel parcel, int header) {
        readFixedSize(parcel, header, 4);
        return parcel.readInt();
    }



    public static long readLong(Parcel parcel, int header) {
        readFixedSize(parcel, header, 8);
        return parcel.readLong();
    }


    public static boolean readBoolean(Parcel parcel, int header) {
        readFixedSize(parcel, header, 4);
        return parcel.readInt() != 0;
    }

    public static boolean readBooleanField(Parcel parcel, int header) {
        return readBoolean(parcel, header);
    }

    public static float readFloat(Parcel parcel, int header) {
        readFixedSize(parcel, header, 4);
        return parcel.readFloat();
    }

    /**
     * pos is taken after the size has been read, so pos plus size is the first byte after the
     * payload. A size-0 field returns null without moving, and any other size reads the string and
     * then seeks to pos plus size. The readers below follow the same steps with their own payload
     * calls.
     */
    public static String readString(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        int pos = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        String value = parcel.readString();
        parcel.setDataPosition(pos + size);
        return value;
    }




    public static IBinder readBinder(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        int pos = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        IBinder value = parcel.readStrongBinder();
        parcel.setDataPosition(pos + size);
        return value;
    }


    public static Bundle readBundle(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        int pos = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        Bundle value = parcel.readBundle();
        parcel.setDataPosition(pos + size);
        return value;
    }


    public static byte[] readByteArray(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        int pos = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        // createByteArray reads the length-prefixed form that writeByteArray produces.
        byte[] value = parcel.createByteArray();
        parcel.setDataPosition(pos + size);
        return value;
    }


    public static <T> T readParcelable(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        int size = readSize(parcel, header);
        int pos = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        // The creator reads from the current position, and the seek that follows puts the position
        // right even if it reads fewer bytes than size.
        T value = creator.createFromParcel(parcel);
        parcel.setDataPosition(pos + size);
        return value;
    }



    public static <T> T[] createTypedArray(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        int size = readSize(parcel, header);
        int pos = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        // This pairs with writeTypedArray, whose per-item sizes Parcel reads as present-or-null
        // markers.
        T[] value = parcel.createTypedArray(creator);
        parcel.setDataPosition(pos + size);
        return value;
    }


    public static ArrayList<String> readStringList(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        int pos = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        // This pairs with writeStringList, which wrote the list through Parcel.writeStringList.
        ArrayList<String> value = parcel.createStringArrayList();
        parcel.setDataPosition(pos + size);
        return value;
    }

    public static String[] readStringArray(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        int pos = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        String[] value = parcel.createStringArray();
        parcel.setDataPosition(pos + size);
        return value;
    }

    // ---- Play services' Preconditions, as the callers of this name use them ----

    public static <T> T checkNotNullWithMessage(T reference, Object errorMessage) {
        // The reference is returned so the check can sit inside an expression or assignment.
        return Preconditions.checkNotNull(reference, errorMessage);
    }

    /**
     * This and the five methods below it all pass the reference to Preconditions.checkNotNull and
     * return what that returns.
     */
    public static <T> T validate(T reference) {
        return Preconditions.checkNotNull(reference);
    }

    public static <T> T validateNotNull(T reference) {
        return Preconditions.checkNotNull(reference);
    }

    public static <T> T requireNonNull(T reference) {
        return Preconditions.checkNotNull(reference);
    }

    public static <T> T requireInstance(T reference) {
        return Preconditions.checkNotNull(reference);
    }

    public static <T> T ensureNotNull(T reference) {
        return Preconditions.checkNotNull(reference);
    }

    public static <T> T checkService(T reference) {
        return Preconditions.checkNotNull(reference);
    }

    public static String checkNotEmpty(String string) {
        // TextUtils.isEmpty is true for null and for length 0, so a string of spaces still passes.
        if (TextUtils.isEmpty(string)) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return string;
    }

    public static String checkNotEmpty(String string, Object errorMessage) {
        if (TextUtils.isEmpty(string)) {
            // String.valueOf turns a null message into the text "null" instead of failing.
            throw new IllegalArgumentException(String.valueOf(errorMessage));
        }
        return string;
    }

    public static String validateString(String string) {
        return checkNotEmpty(string);
    }

    public static void checkMainThread(String errorMessage) {
        // A thread with no Looper has myLooper null, so it fails this check as well.
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new IllegalStateException(errorMessage);
        }
    }

    public static void checkNotMainThread() {
        // Only the main thread fails here; worker threads with or without a Looper pass.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            throw new IllegalStateException("Must not be called on the main application thread");
        }
    }

    // ---- the ads SDK's log calls whose message the decompiled callers no longer pass ----

    public static void trace() {
    }

    /**
     * Like trace above, this and the methods below it have empty bodies, so a call to them does
     * nothing.
     */
    public static void logError() {
    }

    public static void logUnexpected() {
    }

    public static void reportInvalidOverlay() {
    }

    public static void checkLogging() {
    }

    public static void checkVerboseLogging() {
    }

    public static void recordFallback() {
    }

    public static void onCsiDisabled() {
    }

    public static void onLookupFinished() {
    }

    /** Runs the callable with disk reads and writes allowed by StrictMode; a throw gives null. */
    public static <T> T runCallable(android.content.Context context, java.util.concurrent.Callable<T> callable) {
        // The previous policy is saved so the finally block can restore it on every path,
        // including when the callable throws.
        android.os.StrictMode.ThreadPolicy policy = android.os.StrictMode.getThreadPolicy();
        try {
            android.os.StrictMode.setThreadPolicy(new android.os.StrictMode.ThreadPolicy.Builder(policy).permitDiskReads().permitDiskWrites().build());
            return callable.call();
        } catch (Throwable t) {
            // Any Throwable, Errors included, is logged under the tag Ads and turned into null, so
            // a null result does not tell a failure apart from a callable that returned null.
            android.util.Log.e("Ads", "Unexpected exception.", t);
            return null;
        } finally {
            android.os.StrictMode.setThreadPolicy(policy);
        }
    }

    /** Whether verbose ads logging is on; callers guard their log work with it. */
    public static boolean checkState() {
        // Log.isLoggable checks the level set for the Ads tag, so this is true only when VERBOSE
        // logging is enabled for it.
        return Log.isLoggable("Ads", Log.VERBOSE);
    }

    // ---- small helpers the callers of this name use ----

    public static boolean equal(Object a, Object b) {
        // Two nulls are equal, a null and a non-null are not, and otherwise a's equals method
        // decides.
        return a == b || (a != null && a.equals(b));
    }

    /** dp to whole pixels on the context's display. */
    public static int dpToPx(Context context, int dp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // applyDimension multiplies dp by the display density, and Math.round rounds half up.
        // Example: 16 dp at density 2.0 gives 32, and 3 dp at density 1.5 gives 4.5, which becomes
        // 5.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics));
    }

    public static boolean isTablet(Context context) {
        // The masked size class is compared by order, so both large and xlarge screens count as
        // tablets.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static boolean isLandscape(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /** Runs the supplier with disk reads and writes allowed on this thread (flag prefs are read on any thread). */
    public static Object invoke(garteto.supplier.ValueSupplier supplier) {
        // Unlike runCallable, an exception from the supplier propagates; the finally block still
        // restores the saved policy first.
        android.os.StrictMode.ThreadPolicy policy = android.os.StrictMode.getThreadPolicy();
        try {
            android.os.StrictMode.setThreadPolicy(new android.os.StrictMode.ThreadPolicy.Builder(policy)
                    .permitDiskReads().permitDiskWrites().build());
            return supplier.get();
        } finally {
            android.os.StrictMode.setThreadPolicy(policy);
        }
    }

    static {
        ClassLoader classLoader = ParcelHelper.class.getClassLoader();
    }

    /** Copies all of in to out (IOUtils.copyStream); with closeStreams both are closed afterwards, also on failure. */
    public static long copy(java.io.InputStream in, java.io.OutputStream out, boolean closeStreams) throws java.io.IOException {
        // The buffer holds 1024 bytes, and count adds up whatever each read returns. Example: a
        // 2500-byte stream read as 1024, 1024 and 452 returns 2500.
        byte[] buffer = new byte[1024];
        long count = 0;
        try {
            int n;
            while ((n = in.read(buffer, 0, buffer.length)) != -1) {
                count += n;
                out.write(buffer, 0, n);
            }
        } finally {
            // Errors from close are swallowed so they cannot hide a read or write failure. When
            // closeStreams is false, both streams are left open for the caller.
            if (closeStreams) {
                try {
                    in.close();
                } catch (java.io.IOException ignored) {
                }
                try {
                    out.close();
                } catch (java.io.IOException ignored) {
                }
            }
        }
        return count;
    }

    /** A set for the given number of items: an ArraySet while small, else a HashSet. */
    public static <T> java.util.Set<T> newSet(int size, boolean forceLarge) {
        // With forceLarge the limit for an ArraySet is 128 items, otherwise 256. Example: size 200
        // gives an ArraySet normally, but a HashSet with load factor 0.75 when forceLarge is set.
        if (size <= (forceLarge ? 128 : 256)) {
            return new androidx.collection.ArraySet<T>(size);
        }
        // A load factor of 1.0 lets the table fill completely before it resizes, while 0.75
        // resizes earlier.
        return new java.util.HashSet<T>(size, forceLarge ? 0.75f : 1.0f);
    }
}
