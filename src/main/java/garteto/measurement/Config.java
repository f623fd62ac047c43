/*
 * A single yes-or-no check whose meaning is left to each implementation.
 */
package garteto.measurement;

public interface Config {
    boolean check();
}
