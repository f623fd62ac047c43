package garteto.ads;

/**
 * Has no fields or methods.
 */
public final class EmptyHolder
{
}
