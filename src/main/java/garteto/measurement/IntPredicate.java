/*
 * Test on a primitive int, so the value is not boxed to Integer.
 */
package garteto.measurement;

public abstract interface IntPredicate
{
  public abstract boolean test(int paramInt);
}
