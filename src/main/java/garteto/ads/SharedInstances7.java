package garteto.ads;

/**
 * Holds one Singleton, created when this class is first initialized.
 */
public final class SharedInstances7 {
    public static final Singleton instance = new Singleton();
}
