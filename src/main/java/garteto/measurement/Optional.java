/*
 * Abstract holder that either has a value or has none.
 */
package garteto.measurement;

import java.io.Serializable;

public abstract class Optional<T>
  implements Serializable
{
  public abstract boolean isPresent();
  
  public abstract T get();
}
