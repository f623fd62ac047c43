package garteto.util;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * Argument and state checks (Play services' / Guava's Preconditions) and the small static helpers
 * the decompiled code calls under this name (the ads SDK's log helper, hashing, files).
 */
public final class Preconditions {
    /**
     * Futures.whenAllComplete: a combiner whose submitted callable runs once every future is done,
     * failed ones included.
     */
    public static <V> garteto.ads.TaskSubmitter<V> whenAll(java.util.Collection<? extends garteto.ads.ListenableFuture<? extends V>> futures) {
        return new garteto.ads.TaskSubmitter<>(false, garteto.ads.ImmutableList.copyOf(futures), null);
    }

    private static final String TAG = "Ads";

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }

    public static <T> T checkNotNull(T reference, Object errorMessage) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return reference;
    }

    /** A component a builder needs was not set. */
    public static <T> T checkNotNull(T reference, Class<?> type) {
        if (reference == null) {
            throw new IllegalStateException(type.getCanonicalName() + " must be set");
        }
        return reference;
    }

    public static <T> T requireNonNull(T reference, String name) {
        if (reference == null) {
            throw new NullPointerException(name + " == null");
        }
        return reference;
    }

    public static void checkEntryNotNull(Object key, Object value) {
        if (key == null) {
            throw new NullPointerException("null key in entry: null=" + value);
        }
        if (value == null) {
            throw new NullPointerException("null value in entry: " + key + "=null");
        }
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    public static void checkState(boolean expression, Object errorMessage) {
        if (!expression) {
            throw new IllegalStateException(String.valueOf(errorMessage));
        }
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkArgument(boolean expression, Object errorMessage) {
        if (!expression) {
            throw new IllegalArgumentException(String.valueOf(errorMessage));
        }
    }

    public static int checkElementIndex(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException(checkIndex(index, size, "index"));
        }
        return index;
    }

    public static int checkPositionIndex(int index, int size) {
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException("index (" + index + ") must be in [0, " + size + "]");
        }
        return index;
    }

    public static void checkPositionIndexes(int start, int end, int size) {
        if (start < 0 || end < start || end > size) {
            throw new IndexOutOfBoundsException("start " + start + ", end " + end + ", size " + size);
        }
    }

    /** ExoPlayer's Assertions.checkIndex: index in [0, limit). */
    public static int checkIndex(int index, int limit) {
        if (index < 0 || index >= limit) {
            throw new IndexOutOfBoundsException();
        }
        return index;
    }

    /** The message for a bad element index. */
    public static String checkIndex(int index, int size, String desc) {
        if (index < 0) {
            return desc + " (" + index + ") must not be negative";
        }
        return desc + " (" + index + ") must be less than size (" + size + ")";
    }

    /** A script function got the wrong number of arguments. */
    public static void checkArgumentCount(String name, int count, List<?> arguments) {
        if (arguments.size() != count) {
            throw new IllegalArgumentException(name + " operation requires " + count + " parameters found " + arguments.size());
        }
    }

    public static void log(String message) {
        Log.d(TAG, message);
    }

    public static void logDebug(String message) {
        Log.d(TAG, message);
    }

    public static void logInfo(String message) {
        Log.i(TAG, message);
    }

    public static void logWarning(String message) {
        Log.w(TAG, message);
    }

    public static void logWarning(String message, Throwable t) {
        Log.w(TAG, message, t);
    }

    public static void logWarningWithException(String message, Throwable t) {
        Log.w(TAG, message, t);
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }

    public static void warn(String message, Throwable t) {
        Log.w(TAG, message, t);
    }

    public static void logError(String message) {
        Log.e(TAG, message);
    }

    public static void logError(String message, Throwable t) {
        Log.e(TAG, message, t);
    }

    public static void error(String message, Throwable t) {
        Log.e(TAG, message, t);
    }

    public static void logException(String message, Throwable t) {
        Log.e(TAG, message, t);
    }

    public static void reportException(String message, Throwable t) {
        Log.e(TAG, message, t);
    }

    /** Runs the task on a background thread of the pool; a throw is logged under the tag, not passed on. */
    public static void executeSafely(Runnable task, String tag) {
        android.os.AsyncTask.THREAD_POOL_EXECUTOR.execute(() -> {
            try {
                task.run();
            } catch (Throwable t) {
                Log.e(TAG, tag, t);
            }
        });
    }

    /** Guava's Hashing.smear: spreads a hash code's bits for a power-of-two table. */
    public static int smear(int hashCode) {
        return 0x1b873593 * Integer.rotateLeft(hashCode * 0xcc9e2d51, 15);
    }

    /** Guava's Maps.capacity: a HashMap capacity that holds expectedSize without growing. */
    public static int mapCapacity(int expectedSize) {
        if (expectedSize < 3) {
            return expectedSize + 1;
        }
        if (expectedSize < (1 << 30)) {
            return (int) (expectedSize / 0.75f + 1.0f);
        }
        return Integer.MAX_VALUE;
    }

    /** Tink's Bytes.concat. */
    public static byte[] concat(byte[]... chunks) {
        int length = 0;
        for (byte[] chunk : chunks) {
            length += chunk.length;
        }
        byte[] result = new byte[length];
        int pos = 0;
        for (byte[] chunk : chunks) {
            System.arraycopy(chunk, 0, result, pos, chunk.length);
            pos += chunk.length;
        }
        return result;
    }

    /** Writes the bytes to the file; false if that failed. */
    public static boolean writeFile(File file, byte[] bytes) {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
            out.flush();
            return true;
        } catch (IOException e) {
            logError("Error writing to file in internal storage.", e);
            return false;
        }
    }

    public static void deleteRecursively(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        file.delete();
    }

    /** Suppliers.memoize: the delegate is asked once, on the first get; later gets return that value. */
    public static <T> garteto.measurement.ValueSupplier<T> memoize(final garteto.measurement.ValueSupplier<T> delegate) {
        return new garteto.measurement.ValueSupplier<T>() {
            volatile boolean initialized;
            T value;

            @Override
            public T get() {
                if (!initialized) {
                    synchronized (this) {
                        if (!initialized) {
                            value = delegate.get();
                            initialized = true;
                        }
                    }
                }
                return value;
            }
        };
    }

    /** Calls the loader; one refused for the caller's identity is retried as this process. */
    public static <T> T callSafely(java.util.function.Supplier<T> loader) {
        try {
            return loader.get();
        } catch (SecurityException e) {
            long identity = android.os.Binder.clearCallingIdentity();
            try {
                return loader.get();
            } finally {
                android.os.Binder.restoreCallingIdentity(identity);
            }
        }
    }

    // Loads a creator class from Play services' ads module (dynamite) and turns its binder into
    // an interface. Play services is not on this machine, so no module is ever found.
    public static <T> T loadDynamic(android.content.Context context, String className,
            java.util.function.Function<android.os.IBinder, T> converter) throws garteto.ads.RemoteCreatorException {
        throw new garteto.ads.RemoteCreatorException("Could not load the ads module for " + className);
    }

    /** The future's outcome, or a LoadTimeoutException if it is not done within the time. */
    public static <V> garteto.ads.ListenableFuture<V> addTimeout(garteto.ads.ListenableFuture<V> future, long time,
            java.util.concurrent.TimeUnit unit, java.util.concurrent.ScheduledExecutorService scheduler) {
        return garteto.ads.TimeoutFuture.create(future, time, unit, scheduler);
    }

    /** Futures.submitAsync: runs the supplier on the executor; the future follows the one it returns. */
    public static <V> garteto.ads.ListenableFuture<V> submit(garteto.ads.AsyncSupplier<V> supplier, java.util.concurrent.Executor executor) {
        garteto.ads.PreloadFuture<V> task = new garteto.ads.PreloadFuture<>(supplier);
        executor.execute(task);
        return task;
    }

    /**
     * The effective ad unit id the app settings' ad unit patterns give adUnitId in this format: the
     * first rule whose "including" regexes match it and "excluding" ones don't; else adUnitId.
     */
    public static String buildKey(org.json.JSONObject patterns, String adUnitId, String format) {
        org.json.JSONArray rules = patterns != null ? patterns.optJSONArray(format) : null;
        if (rules == null) {
            return adUnitId;
        }
        for (int i = 0; i < rules.length(); i++) {
            org.json.JSONObject rule = rules.optJSONObject(i);
            if (rule != null && matchesAny(rule.optJSONArray("including"), adUnitId)
                    && !matchesAny(rule.optJSONArray("excluding"), adUnitId)) {
                return rule.optString("effective_ad_unit_id", "");
            }
        }
        return adUnitId;
    }

    private static boolean matchesAny(org.json.JSONArray regexes, String value) {
        if (regexes == null || value == null) {
            return false;
        }
        for (int i = 0; i < regexes.length(); i++) {
            try {
                if (java.util.regex.Pattern.matches(regexes.optString(i, ""), value)) {
                    return true;
                }
            } catch (java.util.regex.PatternSyntaxException e) {
            }
        }
        return false;
    }

    public static <V> garteto.ads.ListenableFuture<V> withTimeout(garteto.ads.ListenableFuture<V> future, long time,
            java.util.concurrent.TimeUnit unit, java.util.concurrent.ScheduledExecutorService scheduler) {
        return garteto.ads.TimeoutFuture.create(future, time, unit, scheduler);
    }

    public static android.os.Bundle getOrCreateBundle(android.os.Bundle bundle, String key) {
        android.os.Bundle child = bundle.getBundle(key);
        return child == null ? new android.os.Bundle() : child;
    }

    public static <V> garteto.ads.ListenableFuture<V> immediateFuture(V value) {
        return new garteto.ads.ImmediateFuture<>(value);
    }

    public static <V> garteto.ads.ListenableFuture<V> immediateFailedFuture(Throwable throwable) {
        return new garteto.ads.ImmediateFuture.Failed<>(throwable);
    }

    /** The error parcel for an internal error code (the code's own message when none is given). */
    public static garteto.ads.AdResponseParcel buildError(garteto.ads.ErrorCode code, String message,
            garteto.ads.AdResponseParcel cause) {
        return code.toParcel(message, cause);
    }

    public static garteto.ads.AdError createError(garteto.ads.ErrorCode code, Throwable cause, String message) {
        garteto.ads.AdError error = message == null ? new garteto.ads.AdError(code) : new garteto.ads.AdError(code, message);
        if (cause != null) {
            error.initCause(cause);
        }
        return error;
    }

    public static garteto.ads.AdResponseParcel createAdError(garteto.ads.ErrorCode code, String message,
            garteto.ads.AdResponseParcel cause) {
        return code.toParcel(message, cause);
    }
    /** A script number as an int: NaN and infinities give 0, the fraction is dropped. */
    public static int typeOf(Double number) {
        double d = number.doubleValue();
        if (Double.isNaN(d) || Double.isInfinite(d)) {
            return 0;
        }
        return (int) (long) d;
    }

    /**
     * The HTTP queue's cache entry for a response (Volley's parseCacheHeaders), or null when
     * Cache-Control says no-cache or no-store. Times in ms: lastModified = the Date header,
     * fetchedAt = Last-Modified, size = when a refresh is due (max-age, or Expires - Date),
     * expiresAt = when it may no longer be used (size, plus stale-while-revalidate unless
     * must-revalidate); url = the ETag.
     */
    public static garteto.ads.CachedResponse parseCacheHeaders(garteto.ads.NetworkResponse response) {
        long now = System.currentTimeMillis();
        java.util.Map<String, String> headers = response.headers;
        long serverDate = 0L;
        long lastModified = 0L;
        long serverExpires = 0L;
        long softExpire = 0L;
        long finalExpire = 0L;
        long maxAge = 0L;
        long staleWhileRevalidate = 0L;
        boolean hasCacheControl = false;
        boolean mustRevalidate = false;
        String value = headers.get("Date");
        if (value != null) {
            serverDate = parseHttpDate(value);
        }
        value = headers.get("Cache-Control");
        if (value != null) {
            hasCacheControl = true;
            for (String token : value.split(",", 0)) {
                token = token.trim();
                if (token.equals("no-cache") || token.equals("no-store")) {
                    return null;
                }
                try {
                    if (token.startsWith("max-age=")) {
                        maxAge = Long.parseLong(token.substring(8));
                    } else if (token.startsWith("stale-while-revalidate=")) {
                        staleWhileRevalidate = Long.parseLong(token.substring(23));
                    }
                } catch (NumberFormatException e) {
                    // A malformed value counts as 0.
                }
                if (token.equals("must-revalidate") || token.equals("proxy-revalidate")) {
                    mustRevalidate = true;
                }
            }
        }
        value = headers.get("Expires");
        if (value != null) {
            serverExpires = parseHttpDate(value);
        }
        value = headers.get("Last-Modified");
        if (value != null) {
            lastModified = parseHttpDate(value);
        }
        if (hasCacheControl) {
            softExpire = now + maxAge * 1000L;
            finalExpire = mustRevalidate ? softExpire : softExpire + staleWhileRevalidate * 1000L;
        } else if (serverDate > 0L && serverExpires >= serverDate) {
            softExpire = now + (serverExpires - serverDate);
            finalExpire = softExpire;
        }
        garteto.ads.CachedResponse entry = new garteto.ads.CachedResponse();
        entry.data = response.data;
        entry.url = headers.get("ETag");
        entry.size = softExpire;
        entry.expiresAt = finalExpire;
        entry.lastModified = serverDate;
        entry.fetchedAt = lastModified;
        entry.extras = headers;
        entry.headers = response.headerList;
        return entry;
    }

    /** An HTTP date (RFC 1123) in ms since the epoch; 0 when it can't be read. */
    public static long parseHttpDate(String date) {
        java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", java.util.Locale.US);
        format.setTimeZone(java.util.TimeZone.getTimeZone("GMT"));
        try {
            return format.parse(date).getTime();
        } catch (java.text.ParseException e) {
            return 0L;
        }
    }

    /** Whether a MIME type's top-level type is "video" (ExoPlayer's MimeTypes.isVideo). */
    public static boolean isVideo(String mimeType) {
        return "video".equals(topLevelType(mimeType));
    }

    /** Whether a MIME type's top-level type is "audio". */
    public static boolean isAudio(String mimeType) {
        return "audio".equals(topLevelType(mimeType));
    }

    /** The part of a MIME type before '/', or null when there is none. */
    public static String topLevelType(String mimeType) {
        if (mimeType == null || mimeType.indexOf('/') == -1) {
            return null;
        }
        return mimeType.substring(0, mimeType.indexOf('/'));
    }

    /** Guava's checkNotNull with a %s message template. */
    public static <T> T checkFutureNotNull(T reference, String template, Object arg) {
        if (reference == null) {
            throw new NullPointerException(template.replace("%s", String.valueOf(arg)));
        }
        return reference;
    }

    /** Dagger: a @Provides method returned null. */
    public static <T> T checkProvided(T reference) {
        if (reference == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return reference;
    }

    public static int checkNonNegative(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
        return value;
    }

    /** A set's hash code by the Set contract: the sum of its elements' hash codes (null counts 0). */
    public static int setHashCode(java.util.Set<?> set) {
        int hash = 0;
        for (Object element : set) {
            hash += element == null ? 0 : element.hashCode();
        }
        return hash;
    }

    /** The failure a future gives without waiting, or null (Guava's fast-path failure access). */
    public static Throwable getFailure(garteto.ads.FailureAwareFuture future) {
        return future.failure();
    }

    /** A done future's value, waiting through interrupts (Guava's Futures.getDone). */
    public static <V> V getValue(java.util.concurrent.Future<V> future) throws java.util.concurrent.ExecutionException {
        if (!future.isDone()) {
            throw new IllegalStateException("Future was expected to be done: " + future);
        }
        boolean interrupted = false;
        try {
            while (true) {
                try {
                    return future.get();
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Android 11 (API 30) or later, where TelephonyManager.getNetworkType needs READ_PHONE_STATE. */
    public static boolean isPlatformSupported() {
        return android.os.Build.VERSION.SDK_INT >= 30;
    }
}
