package garteto.measurement2;

import garteto.util.Preconditions;

import android.text.TextUtils;
import android.util.Log;

import org.checkerframework.checker.nullness.qual.EnsuresNonNull;


public final class AppLogger extends BaseComponent {
    public char levelPrefix;
    public long lastTimestamp;
    public String logTag;
    @EnsuresNonNull({"logTagDoNotUseDirectly"})
    public final String getLogTag() {
        synchronized (this) {
            if (this.logTag == null) {
                if (this.app.buildId != null) {
                    this.logTag = this.app.buildId;
                } else {
                    ThreadUtils threadUtils = this.app.threadUtils;
                    this.logTag = "FA";
                }
            }
            Preconditions.checkNotNull(this.logTag);
            return this.logTag;
        }
    }

    public static String packageOf(String name) {
        if (TextUtils.isEmpty(name)) {
            return "";
        }
        int lastIndexOf = name.lastIndexOf(46);
        return lastIndexOf == -1 ? name : name.substring(0, lastIndexOf);
    }

    public static Object wrapSensitive(String value) {
        return value == null ? null : new IdHolder(value);
    }

    public static String formatMessage(boolean redact, String message, Object arg1, Object arg2, Object arg3) {
        String separator = "";
        if (message == null) {
            message = separator;
        }
        String formatValue = formatValue(redact, arg1);
        String formatValue2 = formatValue(redact, arg2);
        String formatValue3 = formatValue(redact, arg3);
        StringBuilder stringBuilder = new StringBuilder();
        if (!TextUtils.isEmpty(message)) {
            stringBuilder.append(message);
            separator = ": ";
        }
        String comma = ", ";
        if (!TextUtils.isEmpty(formatValue)) {
            stringBuilder.append(separator);
            stringBuilder.append(formatValue);
            separator = comma;
        }
        if (!TextUtils.isEmpty(formatValue2)) {
            stringBuilder.append(separator);
            stringBuilder.append(formatValue2);
            separator = comma;
        }
        if (!TextUtils.isEmpty(formatValue3)) {
            stringBuilder.append(separator);
            stringBuilder.append(formatValue3);
        }
        return stringBuilder.toString();
    }

    public static String formatValue(boolean redact, Object arg) {
        int i = 0;
        if (arg == null) {
            return "";
        }
        Object value = arg instanceof Integer ? Long.valueOf((long) ((Integer) arg).intValue()) : arg;
        if (value instanceof Long) {
            if (!redact) {
                return String.valueOf(value);
            }
            Long number = (Long) value;
            if (Math.abs(number.longValue()) < 100) {
                return String.valueOf(value);
            }
            // Redacted numbers are shown only as the range of their digit count
            String minus = "-";
            String sign = String.valueOf(value).charAt(0) == '-' ? minus : "";
            String digits = String.valueOf(Math.abs(number.longValue()));
            long lower = Math.round(Math.pow(10.0d, (double) (digits.length() - 1)));
            long upper = Math.round(Math.pow(10.0d, (double) digits.length()) - 1.0d);
            StringBuilder stringBuilder = new StringBuilder(((sign.length() + 43) + sign.length()));
            stringBuilder.append(sign);
            stringBuilder.append(lower);
            stringBuilder.append("...");
            stringBuilder.append(sign);
            stringBuilder.append(upper);
            return stringBuilder.toString();
        } else if (value instanceof Boolean) {
            return String.valueOf(value);
        } else {
            if (value instanceof Throwable) {
                String className;
                Throwable throwable = (Throwable) value;
                StringBuilder builder = new StringBuilder(redact ? throwable.getClass().getName() : throwable.toString());
                String ownPackage = packageOf(AnalyticsManager.class.getCanonicalName());
                StackTraceElement[] stackTrace = throwable.getStackTrace();
                int length = stackTrace.length;
                // Append the first stack frame that lies in this library's package
                while (i < length) {
                    StackTraceElement element = stackTrace[i];
                    if (!element.isNativeMethod()) {
                        className = element.getClassName();
                        if (className != null && packageOf(className).equals(ownPackage)) {
                            builder.append(": ");
                            builder.append(element);
                            break;
                        }
                    }
                    i++;
                }
                return builder.toString();
            } else if (value instanceof IdHolder) {
                return ((IdHolder) value).value;
            } else {
                if (redact) {
                    return "-";
                }
                return String.valueOf(value);
            }
        }
    }

    public final void logAtLevel(int level, boolean skipLogcat, boolean skipService, String message, Object arg1, Object arg2, Object arg3) {
        if (!skipLogcat) {
            if (Log.isLoggable(getLogTag(), level)) {
                Log.println(level, getLogTag(), formatMessage(false, message, arg1, arg2, arg3));
            }
        }
        if (!skipService && level >= Log.WARN) {
            Preconditions.checkNotNull(message);
            ResultCallback scheduler = this.app.resultCallback;
            if (scheduler == null) {
                Log.println(Log.ERROR, getLogTag(), "Scheduler not set. Not logging error/warn");
                return;
            } else if (scheduler.isReady()) {
                int taskLevel = level >= 9 ? 8 : level;
                scheduler.execute(new ErrorLogTask(this, taskLevel, message, arg1, arg2, arg3));
                return;
            } else {
                Log.println(Log.ERROR, getLogTag(), "Scheduler not initialized. Not logging error/warn");
                return;
            }
        }
    }

    @Override
    public final boolean handlesInitialization() {
        return false;
    }

    public AppLogger(AnalyticsManager analyticsManager) {
        super(analyticsManager);
        this.levelPrefix = '\u0000';
        this.lastTimestamp = -1;
    }

    public final LogWrapper getErrorLogger() {
        return this.errorLogger;
    }

    public final LogWrapper getDebugLogger() {
        return this.debugLogger;
    }

    public final LogWrapper getWarnLogger() {
        return this.warnLogger;
    }

    public final LogWrapper getWarnLoggerOnce() {
        return this.warnLoggerOnce;
    }

    public final LogWrapper getVerboseLogger() {
        return this.verboseLogger;
    }

    public final LogWrapper errorLogger = new LogWrapper(this, 6, false, false);
    public final LogWrapper errorLoggerOnce = new LogWrapper(this, 6, false, true);
    public final LogWrapper errorLoggerSampled = new LogWrapper(this, 6, true, false);
    public final LogWrapper warnLogger = new LogWrapper(this, 5, false, false);
    public final LogWrapper warnLoggerOnce = new LogWrapper(this, 5, false, true);
    public final LogWrapper warnLoggerSampled = new LogWrapper(this, 5, true, false);
    public final LogWrapper infoLogger = new LogWrapper(this, 4, false, false);
    public final LogWrapper debugLogger = new LogWrapper(this, 3, false, false);
    public final LogWrapper verboseLogger = new LogWrapper(this, 2, false, false);
}
