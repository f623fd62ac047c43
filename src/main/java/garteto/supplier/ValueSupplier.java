/*
 * Supplies a value of type T on each call, taking no argument.
 */
package garteto.supplier;

public abstract interface ValueSupplier<T>
{
  public abstract T get();
}
