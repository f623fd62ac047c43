package garteto.ads;

import java.util.Map;

import garteto.overlay.AdOverlay;
import garteto.util.SharedUtils;

/**
 * Hides the web view's ad overlay and closes its overlay, logging a warning if there is none to
 * close.
 */
public final class OverlayCloser implements ContextualHandler {
  @Override
  public final void handle(Object o, Map map) {
    AdWebView webView = (AdWebView) o;
    if (webView.getAdOverlay() != null) {
      webView.getAdOverlay().hide();
    }

    AdOverlay overlay = webView.getOverlay();
    if (overlay != null) {
      overlay.close();
    } else {
      overlay = webView.getSecondaryOverlay();
      if (overlay != null) {
        overlay.close();
      } else {
        SharedUtils.logWarning("A GMSG tried to close something that wasn't an overlay.");
      }
    }
  }
}
