/*
 * Two boolean queries on a flag: whether it is enabled and whether it is overridden.
 */
package garteto.measurement;

public interface FlagSource2 {
  boolean isEnabled();

  boolean isOverridden();
}
