/*
 * Runnable that detaches the shared Admob banner view from its parent layout, doing nothing when
 * no view exists or it is not attached.
 */
package garteto.ads2;

import android.view.ViewGroup;

public class BannerViewRemover implements Runnable {
    public BannerViewRemover(AdmobBannerState admobBannerState) {
    }

    @Override
    public void run() {
        if (AdmobBannerState.getInstance().adView != null && AdmobBannerState.getInstance().adView.getParent() != null) {
            ((ViewGroup) AdmobBannerState.getInstance().adView.getParent()).removeView(AdmobBannerState.getInstance().adView);
        }
    }
}
