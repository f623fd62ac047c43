package garteto.ads;

public final class ExecutorHolder2 {
    /**
     * A single shared DefaultFactory, created when this class is first loaded.
     */
    public static final DefaultFactory INSTANCE = new DefaultFactory();
}
