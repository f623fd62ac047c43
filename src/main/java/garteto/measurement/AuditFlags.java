/*
 * Single-method interface that reports whether a feature is enabled.
 */
package garteto.measurement;

public abstract interface AuditFlags
{
  public abstract boolean isEnabled();
}
