package garteto.ads;

/**
 * The web view's callbacks as handed to AdLoader (AdComponent settings module).
 */
public interface WebViewCallbacks {
}
