package garteto.ads;

/**
 * One of the shared services held by garteto.core.ServiceContainer.
 */
public final class Registry2 {
}
