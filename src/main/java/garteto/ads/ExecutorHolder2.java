package garteto.ads;

public final class ExecutorHolder2 {
    /**
     * A single shared DefaultProvider, created when this class is first loaded.
     */
    public static final DefaultProvider INSTANCE = new DefaultProvider();
}
