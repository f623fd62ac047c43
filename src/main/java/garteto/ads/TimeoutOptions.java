package garteto.ads;

/** Proto message of which only the platform enum is used here (PlatformValidator: 0, 1, 2). */
public final class TimeoutOptions {
    public enum Platform {
        PLATFORM_UNSPECIFIED,
        IOS,
        ANDROID
    }
}
