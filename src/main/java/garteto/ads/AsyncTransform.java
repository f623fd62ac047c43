package garteto.ads;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/**
 * Maps a possibly null input to a ListenableFuture. apply may also throw any Exception.
 */
public interface AsyncTransform<I, O> extends AsyncFunction<I, O> {
    ListenableFuture<O> apply(@NullableDecl I input) throws Exception;
}
