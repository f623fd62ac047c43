package garteto.overlay;

/**
 * One of the shared services held by garteto.core.ServiceContainer.
 */
public final class GatewayServices {
}
