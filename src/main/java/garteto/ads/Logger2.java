package garteto.ads;

public interface Logger2 {
    void logDebug(SwitchTarget tag, String str);

    void logError(SwitchTarget tag, String str, Throwable th);

    void logInfo(SwitchTarget tag, String str);

    void logWarning(SwitchTarget tag, String str);
}
