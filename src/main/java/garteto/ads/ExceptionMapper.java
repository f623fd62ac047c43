package garteto.ads;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

// Maps any exception to a null result
public final class ExceptionMapper implements Transformer3 {

    @Override
    @NullableDecl
    public final Object apply(@NullableDecl Object obj) {
        // A non-null argument that is not an Exception throws ClassCastException. Null passes
        // through.
        Exception thrown = (Exception) obj;
        return null;
    }
}
