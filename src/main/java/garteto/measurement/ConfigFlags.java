package garteto.measurement;

public abstract interface ConfigFlags
{
  public abstract boolean isEnabled();

  /** The engine's reading of this table's one flag (internal_limits_internal_event_params). */
  default boolean flagValue() {
    return isEnabled();
  }
}
