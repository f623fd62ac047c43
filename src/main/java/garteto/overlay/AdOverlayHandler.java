/*
 * Drives an activity that hosts an ad overlay, mapping its lifecycle callbacks onto the listeners
 * carried in an AdOverlayInfoParcel. onCreate finishes the activity when there is no overlay info
 * or when saved state shows it had already resumed. Otherwise it notifies listeners on a fresh
 * start and hands the intent info to Services.launch, finishing the activity if that returns
 * false. The resumed flag survives recreation through the saved bundle. Pause, stop and destroy
 * each call finishOverlay once the activity is finishing.
 */
package garteto.overlay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;

import garteto.ads.AdFlags3;
import garteto.ads.AdOverlayDelegate;
import garteto.ads.ServiceLocator;
import garteto.core.ServiceContainer;
import garteto.wrapper.ObjectWrapper;

public final class AdOverlayHandler extends AdOverlayDelegate {
    public AdOverlayInfoParcel overlayInfo;
    public Activity activity;
    /**
     * Set on the first onResume and saved in onSaveInstanceState; a later onResume, or a recreated
     * onCreate that reads it back as true, finishes the activity.
     */
    public boolean resumed = false;
    /**
     * Guards finishOverlay, which onPause, onStop and onDestroy may each call while the activity
     * is finishing.
     */
    public boolean finished = false;

    public AdOverlayHandler(Activity activity, AdOverlayInfoParcel overlayInfo) {
        this.overlayInfo = overlayInfo;
        this.activity = activity;
    }

    @Override
    public final void onCreate(Bundle bundle) {

        boolean booleanExtra = false;
        // Window features must be requested before content is added, so this check runs first in
        // onCreate.
        if (ServiceLocator.instance.handler.get(AdFlags3.requestNoTitle).booleanValue()) {
            this.activity.requestWindowFeature(1);
        }
        
        // A null bundle means a fresh start rather than a recreation, so hasResumed is false in
        // that case.
        boolean hasResumed = bundle != null && bundle.getBoolean("com.google.android.gms.ads.internal.overlay.hasResumed", false);
        if (this.overlayInfo == null) {
            this.activity.finish();
        } else if (hasResumed) {
            this.activity.finish();
        } else {
            // Listener notifications run only on a fresh start, so a recreated activity does not
            // report the opening again.
            if (bundle == null) {
                if (this.overlayInfo.clickListener != null) {
                    this.overlayInfo.clickListener.complete();
                }
                // The extra defaults to true when absent, but booleanExtra stays false when the
                // activity has no intent at all.
                if (this.activity.getIntent() != null) {
                    booleanExtra = this.activity.getIntent().getBooleanExtra("shouldCallOnOverlayOpened", true);
                }

                if (booleanExtra && this.overlayInfo.overlayListener != null) {
                    this.overlayInfo.overlayListener.onDestroy();
                }
            }

            Services services = ServiceContainer.instance.services;
            Activity activity = this.activity;
            AdOverlayInfoParcel adOverlayInfoParcel = this.overlayInfo;
            // This reads overlayInfo.intentInfo, which must be non-null here; if launch returns
            // false, the activity is finished at once.
            if (!Services.launch(activity, adOverlayInfoParcel.intentInfo, adOverlayInfoParcel.leaveListener, adOverlayInfoParcel.intentInfo.listener)) {
                this.activity.finish();
            }
        }
    }

    @Override
    public final void onStop() throws RemoteException {
        // Acts only when the activity is really closing, not on a plain stop such as moving to the
        // background.
        if (this.activity.isFinishing()) {
            finishOverlay();
        }
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) throws RemoteException {
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) throws RemoteException {
        // Stores whether onResume has run, so onCreate can finish a recreated activity that had
        // already resumed.
        bundle.putBoolean("com.google.android.gms.ads.internal.overlay.hasResumed", this.resumed);
    }

    @Override
    public final void onUserLeaveHint() throws RemoteException {
        if (this.overlayInfo.overlayListener != null) {
            this.overlayInfo.overlayListener.onStop2();
        }
    }

    @Override
    public final void onRestart() throws RemoteException {
    }

    @Override
    public final void onBackPressed() throws RemoteException {
    }

    @Override
    public final void onDestroy() throws RemoteException {
        if (this.activity.isFinishing()) {
            finishOverlay();
        }
    }

    @Override
    public final void onPause() throws RemoteException {
        if (this.overlayInfo.overlayListener != null) {
            this.overlayInfo.overlayListener.onPause();
        }

        if (this.activity.isFinishing()) {
            finishOverlay();
        }
    }

    @Override
    public final void onResume() throws RemoteException {
        // Any resume after the first finishes the activity, so each instance is shown at most
        // once.
        if (this.resumed) {
            this.activity.finish();
            return;
        }
        this.resumed = true;
        if (this.overlayInfo.overlayListener != null) {
            this.overlayInfo.overlayListener.onResume();
        }
    }

    @Override
    public final void onStart() throws RemoteException {
    }

    @Override
    public final void onAttachedToWindow() throws RemoteException {
    }

    @Override
    public final void onConfigurationChanged(ObjectWrapper objectWrapper) throws RemoteException {
    }

    @Override
    public final boolean shouldCloseOnBack() throws RemoteException {
        return false;
    }

    // Notifies the listener of the close only once
    public final synchronized void finishOverlay() {
        // The lock makes the check and the set of finished happen together, so concurrent calls
        // cannot both notify the listener.
        if (!this.finished) {
            if (this.overlayInfo.overlayListener != null) {
                this.overlayInfo.overlayListener.setOverlayListener(CloseStyle.OTHER);
            }

            this.finished = true;
        }
    }
}
