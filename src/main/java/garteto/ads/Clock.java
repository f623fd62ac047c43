package garteto.ads;

/**
 * Has no fields or methods of its own.
 */
public final class Clock {}
