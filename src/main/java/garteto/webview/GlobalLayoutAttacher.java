/*
 * Adds a global-layout listener to the observer of an activity's decor view and removes it again
 * later. The attached flag makes repeated attach calls do nothing and tells detach whether there
 * is anything to remove. attach also registers the root view and the listener with Finalizer.
 * detach does nothing at all while activity is null.
 */
package garteto.webview;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;

import garteto.ads.Finalizer;
import garteto.core.ServiceContainer;

/**
 * Attaches and detaches an {@link ViewTreeObserver.OnGlobalLayoutListener}.
 */
public final class GlobalLayoutAttacher {

    public ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    public final View rootView;
    public Activity activity;

    public boolean attached;
    public boolean dirty;
    public boolean pending;

    public GlobalLayoutAttacher(Activity activity, View rootView,
                                ViewTreeObserver.OnGlobalLayoutListener layoutListener) {
        this.activity = activity;
        this.rootView = rootView;
        this.layoutListener = layoutListener;
    }

    /**
     * Returns null at the first missing link (activity, window or decor view), so callers skip
     * registration instead of failing.
     */
    public static ViewTreeObserver getTreeObserver(Activity activity) {
        if (activity == null) {
            return null;
        }
        Window window = activity.getWindow();
        if (window == null) {
            return null;
        }
        View decorView = window.getDecorView();
        if (decorView == null) {
            return null;
        }
        return decorView.getViewTreeObserver();
    }

    /**
     * Attaches the registered global layout listener.
     */
    public final void attach() {
        // A null listener still sets attached, so later attach calls stay no-ops and detach skips
        // the removal.
        if (attached || layoutListener == null) {
            attached = true;
            return;
        }
        if (activity != null) {
            ViewTreeObserver observer = getTreeObserver(activity);
            if (observer != null) {
                observer.addOnGlobalLayoutListener(layoutListener);
            }
        }
        Finalizer cleanup = ServiceContainer.instance.cleanup;
        // Registration with Finalizer happens even when no observer could be reached or activity
        // is null.
        Finalizer.register(rootView, layoutListener);
        attached = true;
    }

    /**
     * Detaches the registered global layout listener.
     */
    public final void detach() {
        if (activity == null) {
            return;
        }
        if (attached) {
            if (layoutListener != null) {
                ViewTreeObserver observer = getTreeObserver(activity);
                if (observer != null) {
                    Finalizer helper = ServiceContainer.instance.cleanup;
                    observer.removeOnGlobalLayoutListener(layoutListener);
                }
            }
            // attached is cleared even when the observer could not be reached, so a later attach
            // adds the listener again.
            attached = false;
        }
    }
}
