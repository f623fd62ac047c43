/*
 * Declares a single yes-or-no check of whether something is available.
 */
package garteto.measurement;

public interface Availability {
    boolean isAvailable();
}
