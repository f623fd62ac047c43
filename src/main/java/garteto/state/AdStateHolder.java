package garteto.state;

import android.app.Application;
import android.content.Context;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.Locale;

import garteto.ads2.AdCallback;
import garteto.audioload.InterstitialListener;

/**
 * App-wide state: the application (set by App.onCreate), the latest banner callback and
 * interstitial listener AdHelper registers, and small view/time helpers that need no instance.
 */
public class AdStateHolder {
    public static WeakReference<Application> applicationRef;

    public static AdCallback bannerCallback;

    public static InterstitialListener interstitialListener;

    public static Context getAppContext() {
        return applicationRef.get();
    }

    public static int dpToPx(int dp) {
        return Math.round(dp * getAppContext().getResources().getDisplayMetrics().density);
    }

    /** Whole seconds as mm:ss, or hh:mm:ss from one hour on. */
    public static String formatSeconds(long seconds) {
        long hours = seconds / 3600;
        long minutes = (seconds / 60) % 60;
        long secs = seconds % 60;
        if (hours > 0) {
            return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, secs);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, secs);
    }

    public static void expand(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public static void collapse(View view) {
        view.setVisibility(View.GONE);
    }

    // Crop-window edges that keep the target aspect ratio (width / height) given the other three.

    public static float calculateLeft(float top, float right, float bottom, float aspectRatio) {
        return right - aspectRatio * (bottom - top);
    }

    public static float calculateTop(float left, float right, float bottom, float aspectRatio) {
        return bottom - (right - left) / aspectRatio;
    }

    public static float calculateRight(float left, float top, float bottom, float aspectRatio) {
        return aspectRatio * (bottom - top) + left;
    }

    public static float calculateBottom(float left, float top, float right, float aspectRatio) {
        return (right - left) / aspectRatio + top;
    }
}
