package garteto.ads;

import java.util.Map;

import garteto.overlay.OverlayBase;
import garteto.util.Preconditions;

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

    OverlayBase overlay = webView.getPrimaryOverlay();
    if (overlay != null) {
      overlay.dismiss();
    } else {
      overlay = webView.getOverlayView();
      if (overlay != null) {
        overlay.dismiss();
      } else {
        Preconditions.logWarning("A GMSG tried to close something that wasn't an overlay.");
      }
    }
  }
}
