package garteto.ads;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class WrappedError extends Error {
    /**
     * Wraps another Error; with a null cause the message is also null.
     */
    public WrappedError(@NullableDecl Error cause) {
        super(cause);
    }
}
