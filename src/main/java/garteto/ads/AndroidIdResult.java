package garteto.ads;

/**
 * The android_id signal's result: a first value (null when read from secure settings) and the
 * device's android_id.
 */
public final class AndroidIdResult {
    public final String first;
    public final String androidId;

    public AndroidIdResult(String first, String androidId) {
        this.first = first;
        this.androidId = androidId;
    }
}
