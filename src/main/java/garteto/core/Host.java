package garteto.core;

/**
 * One of the shared services held by ServiceContainer.
 */
public final class Host {
}
