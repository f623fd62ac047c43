package garteto.measurement;

public abstract interface ToggleFlag
{
  public abstract boolean hasDefault();
  
  public abstract boolean isEnabled();
}
