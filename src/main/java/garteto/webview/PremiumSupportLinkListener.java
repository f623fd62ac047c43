package garteto.webview;

import android.content.DialogInterface;
import android.net.Uri;

import garteto.core.ServiceContainer;

public final class PremiumSupportLinkListener implements DialogInterface.OnClickListener {
    public final OverlayTouchHandler host;

    public PremiumSupportLinkListener(OverlayTouchHandler touchHandler) {
        this.host = touchHandler;
    }

    /**
     * Ignores which button was pressed. Any click opens the support page using the touch handler's
     * context.
     */
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        AdWebHelper adWebHelper = ServiceContainer.instance.sessionManager;
        AdWebHelper.openUrl(this.host.context, Uri.parse("https://support.google.com/dfp_premium/answer/7160685#push"));
    }
}
