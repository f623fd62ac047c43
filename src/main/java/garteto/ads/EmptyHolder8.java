package garteto.ads;

/**
 * Declares no fields or methods (ServiceLocator.logger).
 */
public final class EmptyHolder8 {
}
