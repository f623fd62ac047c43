package garteto.ads;

/**
 * Hears how showing a full-screen ad went: refused as the app is in the background (onAdLoaded,
 * which ListenerSet reports as APP_NOT_FOREGROUND), refused with the show error (onAdClicked, as
 * StaticCallConsumer hands it on), or failed with an error parcel.
 */
public interface AdLifecycleListener {
    void onAdLoaded();

    void onAdClicked(LoadException error);

    void onAdFailed(AdResponseParcel error);
}
