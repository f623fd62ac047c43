package garteto.ads;

/**
 * Picks the handlers registered under one name (AdWebView.registerCallback).
 */
public interface CallbackFilter<T> {
}
