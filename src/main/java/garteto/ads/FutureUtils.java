package garteto.ads;

import java.util.concurrent.Executor;

/** Chaining steps on a future (Guava's Futures): each gives a new future for the step's outcome. */
public final class FutureUtils {
    // The input's value mapped by the function, run on the executor.
    public static <I, O> ChainableFuture<O> transform(ListenableFuture<I> input, Transformer3<? super I, ? extends O> function, Executor executor) {
        return ChainableFuture.wrap(input).transform(function, executor);
    }

    // The future the function returns for the input's value.
    public static <I, O> ChainableFuture<O> transformAsync(ListenableFuture<I> input, AsyncFunction<? super I, ? extends O> function, Executor executor) {
        return ChainableFuture.wrap(input).withFallback(function, executor);
    }

    public static <I, O> ChainableFuture<O> withFallback(ListenableFuture<I> input, AsyncFunction<? super I, ? extends O> function, Executor executor) {
        return transformAsync(input, function, executor);
    }

    // The input's value, or the function's value for a failure of the given class.
    public static <V> ChainableFuture<V> catching(ListenableFuture<? extends V> input, Class<? extends Throwable> exceptionType, Transformer3<? super Throwable, ? extends V> fallback, Executor executor) {
        return ChainableFuture.wrap((ListenableFuture<V>) input).catching(exceptionType, fallback, executor);
    }

    // The input's value, or the future the function returns for a failure of the given class.
    public static <V> ChainableFuture<V> catchingAsync(ListenableFuture<? extends V> input, Class<? extends Throwable> exceptionType, AsyncFunction<? super Throwable, ? extends V> fallback, Executor executor) {
        return ChainableFuture.wrap((ListenableFuture<V>) input).catchingAsync(exceptionType, fallback, executor);
    }
}
