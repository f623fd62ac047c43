/*
 * Empty class with no members.
 */
package garteto.measurement;

public final class ByteStringHelper {}
