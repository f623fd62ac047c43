/*
 * Contract for answering whether something is allowed and whether it is enabled.
 */
package garteto.measurement;

public interface BooleanCheck {
    boolean isAllowed();

    boolean isEnabled();
}
