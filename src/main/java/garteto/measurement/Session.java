/*
 * Declares an empty final class with no state or behaviour.
 */
package garteto.measurement;

public final class Session {}
