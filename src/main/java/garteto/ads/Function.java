package garteto.ads;

/**
 * An interface for functions that transform I to O.
 *
 * @param <I> The type of the argument of the function
 * @param <O> The type of the return value of the function
 */
public interface Function<I, O> {
  /** Transforms input of type I into output of type O. */
  O apply(I input) throws Exception;
}
