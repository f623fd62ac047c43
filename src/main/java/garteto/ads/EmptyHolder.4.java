package garteto.ads;

/**
 * Has no fields or methods and is final, so it carries no state.
 */
public final class EmptyHolder {}
