/*
 * Single-method contract for a flag that is read as a boolean.
 */
package garteto.measurement;

public interface BooleanFlag2 {
    boolean isEnabled();
}
