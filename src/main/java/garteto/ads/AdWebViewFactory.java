package garteto.ads;

/**
 * The factory of ad web views, shared through garteto.core.ServiceContainer.webViewFactory.
 */
public final class AdWebViewFactory {
}
