package garteto.measurement;

public abstract interface ConfigFlags
{
  public abstract boolean isEnabled();
}
