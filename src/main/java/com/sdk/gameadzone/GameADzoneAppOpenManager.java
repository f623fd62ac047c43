/*
 * Loads app-open ads and shows one each time the process comes to the foreground. The constructor
 * subscribes to activity callbacks, which track the current activity, and to the process ON_START
 * event, which calls showAdIfAvailable. Showing needs a cached ad under four hours old and no ad
 * already on screen. Otherwise a fetch is started. Dismissing an ad drops it and fetches the next
 * one, so every load goes through fetchAd and its callback.
 */
package com.sdk.gameadzone;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.RemoteException;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import java.util.Date;

import garteto.adinfo.Event;
import garteto.adinfo.LegacyError;
import garteto.ads.AdRequestParams2;
import garteto.ads.AdRequestState;
import garteto.adsapi.AdCallbacks;
import garteto.appopen.AppOpenAd;
import garteto.ads.ResponseWrapper;
import garteto.util.Preconditions;
import garteto.wrapper.ContextRef;
import garteto.ads2.ActivityHolder;
import garteto.ads2.AdConfigState;
import garteto.ads2.DeviceInfo;

public class GameADzoneAppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    /**
     * Static, so it is shared by all managers. Only onAdShown sets it and only onAdDismissed
     * clears it, so a failed show leaves it unchanged.
     */
    public static boolean isShowingAd = false;
    public final Application application;
    public AppOpenAd appOpenAd = null;
    public AppOpenAd.LoadCallback loadCallback;
    public Activity currentActivity;
    /**
     * Wall-clock milliseconds at the last successful load, used for the age check.
     */
    public long loadTime = 0;

    public GameADzoneAppOpenManager(Application application) {
        this.application = application;
        this.application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        showAdIfAvailable();
    }

    public void fetchAd() {
        // A fresh cached ad stops a new load. An expired or missing one lets the load go ahead.
        if (isAdAvailable()) {
            return;
        }

        loadCallback = new AppOpenAd.LoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                appOpenAd = ad;
                loadTime = (new Date()).getTime();
                AdConfigState.getInstance().adLoaded = true;
            }

            @Override
            public void onAdFailedToLoad(Event loadAdError) {
                AdConfigState.getInstance().adLoaded = false;
            }
        };

        AdRequestParams2 request = new AdRequestParams2(new AdRequestState());
        if (DeviceInfo.orientation.matches("portrait")) {
            // The orientation argument is 1 when DeviceInfo.orientation is exactly "portrait", and
            // 2 for any other value.
            AppOpenAd.load(this.application, AdConfigState.getInstance().adUnitId, request, 1, loadCallback);
        } else {
            AppOpenAd.load(this.application, AdConfigState.getInstance().adUnitId, request, 2, loadCallback);
        }
    }

    public boolean isAdAvailable() {
        // 1000 * 60 * 60 * 4 = 14,400,000 ms, which is four hours and fits in an int. An ad loaded
        // at time t and checked at t + 5 h counts as unavailable, so showAdIfAvailable fetches
        // instead.
        return appOpenAd != null && (new Date()).getTime() - this.loadTime < (1000 * 60 * 60 * 4);
    }

    public void showAdIfAvailable() {
        if (!isShowingAd && isAdAvailable()) {
            ActivityHolder.log("AppOpenAd", "Will show ad.");
            AdCallbacks fullScreenContentCallback =
                    new AdCallbacks() {
                        @Override
                        public void onAdDismissed() {
                            appOpenAd = null;
                            isShowingAd = false;
                            fetchAd();
                        }

                        @Override
                        public void onAdFailedToShow(LegacyError adError) {
                        }

                        @Override
                        public void onAdShown() {
                            isShowingAd = true;
                        }
                    };

            // Attach the callback and show the ad through its remote interface
            ResponseWrapper ad = (ResponseWrapper) appOpenAd;
            Activity activity = currentActivity;
            ad.listenerAdapter.listener = fullScreenContentCallback;
            // When no activity is tracked, the show continues with a ContextRef that wraps null.
            if (activity == null) {
                Preconditions.warn("The activity for show is null, will proceed with show using the context provided when loading the ad.");
            }
            try {
                ad.remoteAd.showAd(new ContextRef<>(activity), ad.listenerAdapter);
            } catch (RemoteException e) {
                // A remote failure is only logged, and isShowingAd stays false.
                Preconditions.error("#007 Could not call remote method.", e);
            }

        } else {
            ActivityHolder.log("AppOpenAd", "Can not show ad.");
            fetchAd();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Updated on both start and resume, so it follows the activity in front.
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cleared when any activity is destroyed, even one that isn't the current activity.
        currentActivity = null;
    }
}
