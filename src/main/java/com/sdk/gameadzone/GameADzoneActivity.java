/*
 * An activity that hosts a shared ad web view full screen. ActivityHolder's adType selects the
 * source: 1 takes the "MoreApps" web view from FullscreenAdState, and 2 takes the interstitial web
 * view from InterstitialAdLoader. onCreate locks the orientation, moves the chosen web view out of
 * any earlier parent into a new full-screen layout, and notifies listeners. onDestroy resets
 * adType to 0, sends the matching close notice, and for the interstitial starts loading the next
 * one. It also clears the static instance and dialog, but only when this activity is still the
 * registered one.
 */
package com.sdk.gameadzone;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import garteto.state.AdStateHolder;
import garteto.ads2.ActivityHolder;
import garteto.ads2.DeviceInfo;
import garteto.ads2.FullscreenAdState;
import garteto.ads2.FullscreenWebViewLoader;
import garteto.ads2.InterstitialAdLoader;
import garteto.events.EventSender;

public class GameADzoneActivity extends Activity {
    /**
     * Static, so onDestroy can dismiss it. It is dismissed and nulled only by the instance that is
     * still registered.
     */
    public static ProgressDialog loadingDialog;
    /**
     * Set in onCreate. Cleared only when the destroyed activity is the one stored here, so a newer
     * instance isn't wiped out by an older one finishing.
     */
    public static GameADzoneActivity instance;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any exception during setup is printed. The activity is not finished, and it keeps
        // whatever views were added before the failure.
        try {
            GameADzoneActivity.instance = this;

            // matches needs the whole string to equal "portrait". Any other value, including
            // "landscape", gives landscape.
            if (DeviceInfo.orientation.matches("portrait")) {
                this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } else {
                this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
            if (ActivityHolder.getInstance().adType == 1) {
                // The loading dialog is shown unless the ad state is marked dismissed and a web
                // view already exists.
                if (!FullscreenAdState.getInstance().dismissed || FullscreenAdState.getInstance().webView == null) {
                    //Loading Dialog MoreApps
                    loadingDialog = new ProgressDialog(new ContextThemeWrapper(this,
                            android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen));
                    loadingDialog.setMessage("Loading MoreApps");
                    loadingDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                    loadingDialog.setProgress(0);
                    loadingDialog.show();

                    // Create the web view on the UI thread if it does not exist yet
                    FullscreenAdState adState = FullscreenAdState.getInstance();
                    if (FullscreenAdState.getInstance().webView == null) {
                        // Creation is posted to the UI thread of the activity stored in
                        // ActivityHolder, not run on this one.
                        ActivityHolder.getInstance().activity.runOnUiThread(new FullscreenWebViewLoader(adState));
                    }
                }

                if (FullscreenAdState.getInstance().listener != null) {
                    FullscreenAdState.getInstance().listener.onShown();
                }

                //Preset relative layout + add webview
                final RelativeLayout layout = new RelativeLayout(this);
                RelativeLayout.LayoutParams webViewParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

                // An Android view can have only one parent, and addView throws if it already has
                // one. The shared web view is therefore detached from the earlier host first.
                if (FullscreenAdState.getInstance().webView.getParent() != null) {
                    ((ViewGroup) FullscreenAdState.getInstance().webView.getParent()).removeView(FullscreenAdState.getInstance().webView);
                    layout.addView(FullscreenAdState.getInstance().webView, webViewParams);
                } else {
                    layout.addView(FullscreenAdState.getInstance().webView, webViewParams);
                }
                // addContentView adds the layout on top of any current content instead of
                // replacing it.
                addContentView(layout, webViewParams);
                layout.invalidate();
            }

            if (ActivityHolder.getInstance().adType == 2) {
                // The "showed" event is sent only when an interstitial listener is registered.
                if (AdStateHolder.interstitialListener != null) {
                    EventSender.sendEvent("game_ad_zone_interstitial_ad_showed", null);
                }
                //Preset relative layout + add webview
                final RelativeLayout layout = new RelativeLayout(this);
                RelativeLayout.LayoutParams webViewParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

                if (InterstitialAdLoader.getInstance().webView.getParent() != null) {
                    ((ViewGroup) InterstitialAdLoader.getInstance().webView.getParent()).removeView(InterstitialAdLoader.getInstance().webView);
                    layout.addView(InterstitialAdLoader.getInstance().webView, webViewParams);
                } else {
                    layout.addView(InterstitialAdLoader.getInstance().webView, webViewParams);
                }
                addContentView(layout, webViewParams);
                layout.invalidate();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        //MoreApps - GameADzone Closed
        if (ActivityHolder.getInstance().adType == 1) {
            // adType goes back to 0 before the listener is told, so a second onDestroy check can't
            // match this ad again.
            ActivityHolder.getInstance().adType = 0;
            if (FullscreenAdState.getInstance().listener != null) {
                FullscreenAdState.getInstance().listener.onClosed();
            }
        }

        //Interstitial - GameADzone Closed
        if (ActivityHolder.getInstance().adType == 2) {
            ActivityHolder.getInstance().adType = 0; //Dismiss first!
            ActivityHolder.log("Interstitial", "GameADzone Closed");
            if (AdStateHolder.interstitialListener != null) {
                EventSender.sendEvent("game_ad_zone_interstitial_ad_dismissed", null);
            }

            // The fallback URL is reset, and a fresh interstitial load begins right away, so a new
            // ad is being prepared after each close.
            InterstitialAdLoader.getInstance().fallbackUrl = "NoUrl";
            InterstitialAdLoader.getInstance().loadInterstitial();
        }
        if (GameADzoneActivity.instance == this) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            loadingDialog = null;
            GameADzoneActivity.instance = null;
        }
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
