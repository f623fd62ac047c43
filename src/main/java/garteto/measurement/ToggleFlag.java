package garteto.measurement;

public abstract interface ToggleFlag
{
  public abstract boolean hasDefault();
  
  public abstract boolean isEnabled();

  /** The engine's reading of the one flag (hasDefault; isEnabled is a fixed true). */
  default boolean value() {
    return hasDefault();
  }
}
