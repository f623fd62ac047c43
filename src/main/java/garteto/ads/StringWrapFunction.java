package garteto.ads;

/**
 * Null maps to null; any other string is wrapped in a new BundleWriter ("ms").
 */
public final class StringWrapFunction implements Transformer3 {

    public static final Transformer3 INSTANCE = new StringWrapFunction();

    @Override
    public final Object apply(Object obj) {
        String instanceHash = (String)obj;
        return instanceHash == null ? null : new BundleWriter(instanceHash);
    }
}
