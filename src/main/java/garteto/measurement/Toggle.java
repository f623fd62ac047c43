/*
 * Declares a single check of whether something is enabled.
 */
package garteto.measurement;

public interface Toggle {
    boolean isEnabled();
}
