package garteto.measurement2;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import garteto.measurement.BundleCallback;

/**
 * The engine's utility component: permission and component checks, ids, and the validation of
 * event names and parameters. An invalid name or value is reported as an "_err" event carrying
 * the error code (_err), the offending name (_ev) and its length (_el).
 */
public final class BundleConverter extends BaseComponent {
    /** Prefixes no app name may start with. */
    public static final String[] RESERVED_PREFIXES = {"firebase_", "google_", "ga_"};
    public SecureRandom random;
    public final AtomicLong lastId = new AtomicLong(0);

    public BundleConverter(AnalyticsManager analyticsManager) {
        super(analyticsManager);
    }

    @Override
    public final boolean handlesInitialization() {
        return false;
    }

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

    public final boolean hasPermission(String permission) {
        return this.app.context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** The app declares the measurement upload receiver. */
    public static boolean hasPlayServices(Context context) {
        try {
            return context.getPackageManager().getReceiverInfo(new ComponentName(context, "com.google.android.gms.measurement.AppMeasurementReceiver"), 0) != null;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** The app declares the measurement service. */
    public static boolean isServiceEnabled(Context context) {
        try {
            return context.getPackageManager().getServiceInfo(new ComponentName(context, "com.google.android.gms.measurement.AppMeasurementService"), 0) != null;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Uploads need an app id: the Firebase one or the ads one. */
    public final boolean checkAppIds(String gmpAppId, String appId, String secondaryId) {
        return !TextUtils.isEmpty(gmpAppId) || !TextUtils.isEmpty(secondaryId);
    }

    public final SecureRandom getRandom() {
        checkOnWorkerThread();
        if (this.random == null) {
            this.random = new SecureRandom();
        }
        return this.random;
    }

    /** A new id, unique in this process: a random start, then counting up. */
    public final long nextId() {
        if (this.lastId.get() == 0) {
            synchronized (this.lastId) {
                long start = new java.util.Random(System.nanoTime() ^ this.app.clock.currentTimeMillis()).nextLong();
                this.lastId.compareAndSet(0, start);
                return this.lastId.incrementAndGet();
            }
        }
        return this.lastId.incrementAndGet();
    }

    /** Adds time to the engagement time (_et) the bundle already holds. */
    public final void putEngagementTime(Bundle bundle, long time) {
        long previous = bundle.getLong("_et");
        if (previous != 0) {
            this.app.getLogger().warnLogger.logWithArg("Params already contained engagement", Long.valueOf(previous));
        }
        bundle.putLong("_et", time + previous);
    }

    /**
     * Checks a name's characters: not null or empty, starting with a letter (or "_" when internal
     * names are allowed), then only letters, digits and "_".
     */
    public final boolean isValidName(String type, String name, boolean allowInternal) {
        if (name == null) {
            this.app.getLogger().errorLogger.logWithArg("Name is required and can't be null. Type", type);
            return false;
        }
        if (name.length() == 0) {
            this.app.getLogger().errorLogger.logWithArg("Name is required and can't be empty. Type", type);
            return false;
        }
        int first = name.codePointAt(0);
        if (!Character.isLetter(first) && !(allowInternal && first == '_')) {
            this.app.getLogger().errorLogger.logWithTwoArgs(allowInternal ? "Name must start with a letter or _ (underscore). Type, name" : "Name must start with a letter. Type, name", type, name);
            return false;
        }
        for (int i = Character.charCount(first); i < name.length(); ) {
            int c = name.codePointAt(i);
            if (c != '_' && !Character.isLetterOrDigit(c)) {
                this.app.getLogger().errorLogger.logWithTwoArgs("Name must consist of letters, digits or _ (underscores). Type, name", type, name);
                return false;
            }
            i += Character.charCount(c);
        }
        return true;
    }

    /** A public name may not start with a reserved prefix nor be one of the reserved names. */
    public final boolean isAllowedName(String type, String[] reservedNames, String name) {
        for (String prefix : RESERVED_PREFIXES) {
            if (name.startsWith(prefix)) {
                this.app.getLogger().errorLogger.logWithTwoArgs("Name starts with reserved prefix. Type, name", type, name);
                return false;
            }
        }
        if (reservedNames != null) {
            for (String reserved : reservedNames) {
                if (reserved.equals(name)) {
                    this.app.getLogger().errorLogger.logWithTwoArgs("Name is reserved. Type, name", type, name);
                    return false;
                }
            }
        }
        return true;
    }

    public final boolean isShortEnough(String type, int maxLength, String name) {
        if (name.codePointCount(0, name.length()) > maxLength) {
            this.app.getLogger().errorLogger.logWithThreeArgs("Name is too long. Type, maximum supported length, name", type, Integer.valueOf(maxLength), name);
            return false;
        }
        return true;
    }

    /**
     * 0 for a valid event name, else the error code: 2 invalid or too long, 13 reserved. Names of
     * the app (isPublic) must start with a letter and avoid the reserved names; the engine's own
     * names may start with "_".
     */
    public final int validateEventName(String name, boolean isPublic) {
        if (!isValidName("event", name, !isPublic)) {
            return 2;
        }
        if (isPublic && !isAllowedName("event", EventNames.labels, name)) {
            return 13;
        }
        return isShortEnough("event", 40, name) ? 0 : 2;
    }

    /** 0 for a valid parameter name, else 3 (invalid, reserved or longer than 40). */
    public final int validateParamName(String name, boolean isPublic) {
        if (!isValidName("event param", name, !isPublic)) {
            return 3;
        }
        if (isPublic && !isAllowedName("event param", null, name)) {
            return 14;
        }
        return isShortEnough("event param", 40, name) ? 0 : 3;
    }

    /**
     * 0 for a value the engine stores: a String of at most 100 characters, a long or a double
     * (ints and floats widen); 4 for a type it can't store, 4 for a longer string.
     */
    public final int validateParamValue(String name, Object value) {
        if (value instanceof Long || value instanceof Integer || value instanceof Double || value instanceof Float) {
            return 0;
        }
        if (value instanceof String || value instanceof CharSequence) {
            String text = String.valueOf(value);
            if (text.codePointCount(0, text.length()) > 100) {
                this.app.getLogger().warnLogger.logWithThreeArgs("Value is too long; discarded. Value kind, name, value length", "param", name, Integer.valueOf(text.length()));
                return 4;
            }
            return 0;
        }
        this.app.getLogger().warnLogger.logWithTwoArgs("Value type not supported; discarded. name, type", name, value == null ? null : value.getClass().getName());
        return 4;
    }

    /**
     * The parameters of event name that the engine keeps: invalid names and values are dropped,
     * and so is every one past the 25th (allowed names are kept as they are). The first error
     * is noted in the returned bundle as _err (code) and _ev (the name dropped).
     */
    public final Bundle buildEvent(String appId, String name, Bundle params, List<String> allowed, boolean isPublic) {
        if (params == null) {
            return null;
        }
        Bundle result = new Bundle(params);
        int count = 0;
        for (String key : new java.util.TreeSet<>(params.keySet())) {
            int code = 0;
            if (allowed == null || !allowed.contains(key)) {
                code = validateParamName(key, isPublic);
            }
            if (code == 0) {
                code = validateParamValue(key, params.get(key));
            }
            if (code == 0 && !key.startsWith("_")) {
                count++;
                if (count > 25) {
                    this.app.getLogger().errorLogger.logWithTwoArgs("Event can't contain more than 25 params", name, params);
                    code = 5;
                }
            }
            if (code != 0) {
                result.remove(key);
                if (!result.containsKey("_err")) {
                    result.putLong("_err", code);
                    result.putString("_ev", trim(key, 40));
                }
            }
        }
        return result;
    }

    /** The first maxLength characters of text, marked with "..." when cut. */
    public static String trim(String text, int maxLength) {
        if (text == null) {
            return null;
        }
        if (text.codePointCount(0, text.length()) <= maxLength) {
            return text;
        }
        return text.substring(0, text.offsetByCodePoints(0, maxLength)) + "...";
    }

    /** Hands an "_err" event (code, offending value and its length) to the listener. */
    public static void reportError(LogCallback listener, String appId, int code, String key, String value, int length) {
        Bundle bundle = new Bundle();
        bundle.putLong("_err", code);
        if (!TextUtils.isEmpty(key)) {
            bundle.putString(key, value);
        }
        if (code == 6 || code == 7 || code == 2) {
            bundle.putLong("_el", length);
        }
        listener.onLogEvent(appId, "_err", bundle);
    }

    /** Answers a client callback with a bundle. */
    public final void deliver(BundleCallback callback, Bundle bundle) {
        try {
            callback.onEvent(bundle);
        } catch (RemoteException e) {
            this.app.getLogger().warnLogger.logWithArg("Error returning bundle value to wrapper", e);
        }
    }

    /** Answers a client callback with bytes, under key "r". */
    public final void recordSent(BundleCallback callback, byte[] bytes) {
        Bundle bundle = new Bundle();
        bundle.putByteArray("r", bytes);
        try {
            callback.onEvent(bundle);
        } catch (RemoteException e) {
            this.app.getLogger().warnLogger.logWithArg("Error returning byte array to wrapper", e);
        }
    }

    /** Answers a client callback with a long (none when null), under key "r". */
    public final void dispatch(BundleCallback callback, Long value) {
        Bundle bundle = new Bundle();
        if (value != null) {
            bundle.putLong("r", value.longValue());
        }
        try {
            callback.onEvent(bundle);
        } catch (RemoteException e) {
            this.app.getLogger().warnLogger.logWithArg("Error returning long value to wrapper", e);
        }
    }

    /** Answers a client callback with a list of bundles, under key "r". */
    public final void sendResult(BundleCallback callback, ArrayList<Bundle> bundles) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("r", bundles);
        try {
            callback.onEvent(bundle);
        } catch (RemoteException e) {
            this.app.getLogger().warnLogger.logWithArg("Error returning bundle list to wrapper", e);
        }
    }

    /** Conditional user properties as the client API reads them back (its bundle keys). */
    public static ArrayList<Bundle> toBundleList(List<EventParcel> properties) {
        if (properties == null) {
            return new ArrayList<>(0);
        }
        ArrayList<Bundle> bundles = new ArrayList<>(properties.size());
        for (EventParcel property : properties) {
            Bundle bundle = new Bundle();
            bundle.putString("app_id", property.appId);
            bundle.putString("origin", property.origin);
            bundle.putLong("creation_timestamp", property.creationTime);
            bundle.putString("name", property.property.name);
            Object value = property.property.getValue();
            if (value instanceof String) {
                bundle.putString("value", (String) value);
            } else if (value instanceof Long) {
                bundle.putLong("value", ((Long) value).longValue());
            } else if (value instanceof Double) {
                bundle.putDouble("value", ((Double) value).doubleValue());
            }
            bundle.putBoolean("active", property.active);
            if (property.triggerEvent != null) {
                bundle.putString("trigger_event_name", property.triggerEvent);
            }
            if (property.timeoutEvent != null) {
                bundle.putString("timed_out_event_name", property.timeoutEvent.name);
                if (property.timeoutEvent.params != null) {
                    bundle.putBundle("timed_out_event_params", property.timeoutEvent.params.copyBundle());
                }
            }
            bundle.putLong("trigger_timeout", property.triggerTimeout);
            if (property.triggeredEvent != null) {
                bundle.putString("triggered_event_name", property.triggeredEvent.name);
                if (property.triggeredEvent.params != null) {
                    bundle.putBundle("triggered_event_params", property.triggeredEvent.params.copyBundle());
                }
            }
            bundle.putLong("triggered_timestamp", property.property.timestamp);
            bundle.putLong("time_to_live", property.timeToLive);
            if (property.expiredEvent != null) {
                bundle.putString("expired_event_name", property.expiredEvent.name);
                if (property.expiredEvent.params != null) {
                    bundle.putBundle("expired_event_params", property.expiredEvent.params.copyBundle());
                }
            }
            bundles.add(bundle);
        }
        return bundles;
    }
}
