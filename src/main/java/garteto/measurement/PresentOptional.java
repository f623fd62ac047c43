/*
 * Optional that always holds a value: isPresent returns true and get returns the stored value.
 */
package garteto.measurement;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;
import garteto.util.StringUtils;

public final class PresentOptional<T>
  extends Optional<T>
{
  public final T value;
  
  public PresentOptional(T paramT)
  {
    value = paramT;
  }
  
  @Override
  public final boolean equals(@NullableDecl Object paramObject)
  {
    if ((paramObject instanceof PresentOptional))
    {
      PresentOptional localPresentOptional = (PresentOptional)paramObject;
      // Equal only to another PresentOptional whose value equals this one.
      return value.equals(localPresentOptional.value);
    }
    return false;
  }
  
  @Override
  public final int hashCode()
  {
    // Adds a fixed constant to the value's hash.
    return value.hashCode() + 1502476572;
  }
  
  @Override
  public final String toString()
  {
    String str = String.valueOf(value);
    // A capacity of 13 covers the 12 characters of the prefix plus the closing parenthesis.
    return StringUtils.appendAll(new StringBuilder(str.length() + 13), "Optional.of(", str, ")");
  }
  
  @Override
  public final boolean isPresent()
  {
    return true;
  }
  
  @Override
  public final T get()
  {
    return value;
  }
}
