/*
 * Contract reporting active, local and packed states as booleans.
 */
package garteto.measurement;

public interface FlagCheck {
    boolean isActive();
    boolean isLocal();
    boolean isPacked();
}
