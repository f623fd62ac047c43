package garteto.ads;

public interface TaskEventListener {
    void logDebug(CacheEvent tag, String str);

    void logError(CacheEvent tag, String str, Throwable th);

    void logInfo(CacheEvent tag, String str);

    void logWarning(CacheEvent tag, String str);
}
