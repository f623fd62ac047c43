/*
 * Interface reporting whether a feature is enabled and whether it is required.
 */
package garteto.measurement;

public interface FlagProvider {
    boolean isEnabled();

    boolean isRequired();
}
