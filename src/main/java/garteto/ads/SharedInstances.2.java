package garteto.ads;

/**
 * Holds one Singleton, created when this class is first initialized.
 */
public final class SharedInstances {
    public static final Singleton instance = new Singleton();
}
