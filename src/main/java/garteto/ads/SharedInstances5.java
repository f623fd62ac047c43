package garteto.ads;

/**
 * Holds a single shared {@link SharedInstance}.
 */
public final class SharedInstances5 {

    public static final SharedInstance component =
            new SharedInstance();

}
